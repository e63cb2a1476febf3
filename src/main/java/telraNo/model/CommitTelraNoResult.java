/*
 * Reads a response whose "Result" object holds a status flag and a list of tickets, each parsed as
 * a TelraNoResult. The other envelope members are inherited from BaseModel.
 */
package telraNo.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import webapi.pojo.BaseModel;

public class CommitTelraNoResult extends BaseModel {

    @SerializedName("Result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {

        @SerializedName("status")
        @Expose
        private Boolean status;

        /**
         * Stays null, not empty, when the JSON has no "tickets" key, so a caller must check it
         * before iterating.
         */
        @SerializedName("tickets")
        @Expose
        private List<TelraNoResult> tickets = null;

        public Boolean getStatus() {
            return status;
        }

        public List<TelraNoResult> getTickets() {
            return tickets;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public void setTickets(List<TelraNoResult> tickets) {
            this.tickets = tickets;
        }

    }

}
