package webapi.pojo;

/**
 * Body of getNearSmartStations. Nothing in the app builds one or reads a field of it.
 */
public class NearStationRequest {

}
