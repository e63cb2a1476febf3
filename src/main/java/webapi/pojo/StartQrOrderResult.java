/*
 * Reuses StartTopUpOrderResult unchanged, so a QR order reply is read with the same fields as a
 * top-up reply.
 */
package webapi.pojo;

public class StartQrOrderResult extends StartTopUpOrderResult {

}
