package webapi.pojo;

/**
 * Only the status code and message of this response are read.
 */
public class ApplicationMessageResult extends BaseModel {

}
