/*
 * Posts a ContactFormRequest to the contact form endpoint through an anonymous AsyncTask. The
 * task's private post method performs the blocking Retrofit call on a worker thread. onPostExecute
 * then hands the result to the listener on the UI thread. The request and listener are captured
 * from the method's parameters, so concurrent posts do not share state. Non-200 codes and I/O or
 * JSON errors are turned into a result with the FAIL status code and a message.
 */
package webapi.Controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import utils.Constant;

import webapi.ApiService;
import webapi.pojo.ContactFormRequest;
import webapi.pojo.ContactFormResult;

public class ContactFormController {
    Context context;

    public ContactFormController(Context context) {
        this.context = context;
    }

    /**
     * The anonymous task holds references to this controller and its Context until it completes;
     * the annotation just suppresses lint's warning.
     */
    @SuppressLint("StaticFieldLeak")
    public void postContactForm(ContactFormRequest contactFormRequest, final ContactFomPostListener listener) {

        new AsyncTask<Void, ContactFormResult, ContactFormResult>() {
            @Override
            protected ContactFormResult doInBackground(Void... voids) {
                return post();
            }

            // Blocking; only reached from doInBackground. The result starts empty for failures and
            // is replaced by the decoded body on a successful 200 response.
            private ContactFormResult post() {
                ContactFormResult contactFormResult = new ContactFormResult();
                // contactFormRequest is captured by the anonymous class, so it must stay
                // effectively final in postContactForm.
                Call<ContactFormResult> call = new ApiService(context).build().sendContactForm(contactFormRequest);

                try {
                    Response<ContactFormResult> response = call.execute();
                    if (response.code() == 200) {
                        if (!response.isSuccessful()) {
                            // The error body is read as JSON for the message; non-JSON text
                            // triggers the JSONException handler.
                            JSONObject error  = new JSONObject(response.errorBody().string());
                            contactFormResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                            contactFormResult.setMessage(error.toString());
                        } else {
                            contactFormResult = response.body();
                        }
                    } else {
                        // For example, a 500 ends up here with its reason phrase as the message.
                        contactFormResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                        contactFormResult.setMessage(response.message());
                    }

                } catch (IOException e) {
                    // Network failure: the exception text is stored as the message.
                    contactFormResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    contactFormResult.setMessage(e.toString());
                    e.printStackTrace();
                }catch (JSONException e) {
                    contactFormResult.setStatusCode(Constant.StatusCodes.FAIL.getValue());
                    contactFormResult.setMessage(e.toString());
                    e.printStackTrace();
                }

                return contactFormResult;
            }

            @Override
            protected void onPostExecute(ContactFormResult contactFormResult) {
                super.onPostExecute(contactFormResult);
                // Delivered on the UI thread.
                listener.onContactFormPostComplete(contactFormResult);
            }
        }.execute();
    }

    public interface ContactFomPostListener {
        void onContactFormPostComplete(ContactFormResult contactFormResult);
    }
}
