package webapi.pojo.tripplanner;

import java.io.Serializable;

/**
 * The plan's origin. Nothing in the app reads a field of it; Serializable because Plan is.
 */
public class From implements Serializable {

}
