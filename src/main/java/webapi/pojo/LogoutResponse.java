/*
 * Logout response that adds no fields of its own to BaseModel.
 */
package webapi.pojo;

public class LogoutResponse extends BaseModel {

    public LogoutResponse() {
    }
}
