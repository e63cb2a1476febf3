/*
 * Declares the one Retrofit call, which POSTs a TripPlannerRequest as JSON to a fixed path under
 * the base URL and parses the reply into a TripPlannerResponse.
 */
package otp.webapi;

import otp.model.bursa.TripPlannerRequest;
import otp.model.bursa.TripPlannerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OtpApiDeclaration {

    @POST("OtpApi/api/65/plan")
    Call<TripPlannerResponse> getOtpResult(@Body TripPlannerRequest params);
}
