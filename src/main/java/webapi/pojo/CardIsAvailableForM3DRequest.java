package webapi.pojo;

/**
 * Body of cardIsAvailableForM3D. Nothing in the app builds one or reads a field of it.
 */
public class CardIsAvailableForM3DRequest {

}
