/*
 * Receives the trip-planner reply: Gson reads the JSON key "plan" into a Plan, which stays null
 * when the reply has no such key.
 */
package otp.model.bursa;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import webapi.pojo.tripplanner.Plan;

public class TripPlannerResponse implements Serializable {

  @Expose
  @SerializedName("plan")
  private Plan plan;

  public Plan getPlan() {
    return plan;
  }

  public void setPlan(Plan plan) {
    this.plan = plan;
  }
}
