package webapi.pojo;

/**
 * Item of NearStationsResult. Nothing in the app reads a field of it.
 */
public class NearStations {

}
