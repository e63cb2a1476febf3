/*
 * Adds no members to StartTopUpOrderResult, so it reads the same JSON shape under a separate type.
 */
package telraNo.model;

import webapi.pojo.StartTopUpOrderResult;

public class StartTelraNoOrderResult extends StartTopUpOrderResult {

}
