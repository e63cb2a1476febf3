/*
 * Maps a JSON response onto the shared BaseModel envelope plus a nested Result read from the
 * "Result" key, and lets Result and its StartPopUp move between Android components as Parcelables.
 * Gson fills the objects from JSON through their fields. Android rebuilds them through each
 * CREATOR, which calls the protected Parcel constructor to read values back in the order
 * writeToParcel wrote them. MenuStatus entries arrive only through JSON, because MenuStatus is not
 * Parcelable.
 */
package webapi.appInfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import webapi.pojo.BaseModel;

public class GetApplicationInfoResult extends BaseModel {

    /**
     * Null when the JSON has no "Result" key, so callers of getResult must check it before reading
     * any flag.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Fields are written and read by position, not by name, so writeToParcel and the Parcel
     * constructor must list the same fields in the same order. A new field has to go in at the
     * same position in both.
     */
    public static class Result implements Parcelable {

        @Expose
        @SerializedName("hasRemoteTopUp")
        private boolean hasRemoteTopUp;

        @Expose
        @SerializedName("isVersionUpdated")
        private boolean isVersionUpdated;

        @Expose
        @SerializedName("updatedLink")
        private String updatedLink;

        @Expose
        @SerializedName("isReleaseVersion")
        private boolean isReleaseVersion;

        /**
         * Neither written to nor read from the parcel, so a Result rebuilt from a Parcel has this
         * list null even when JSON had filled it.
         */
        @Expose
        @SerializedName("MenuStatus")
        private List<MenuStatus> menuStatus;

        /**
         * The JSON key is "hasStartPopup" with a lower-case p, while the field and accessors use
         * PopUp; only the annotation decides the wire name.
         */
        @Expose
        @SerializedName("hasStartPopup")
        private boolean hasStartPopUp;

        @Expose
        @SerializedName("startPopup")
        private StartPopUp startPopUp;

        @Expose
        @SerializedName("promoImage")
        private String promoImage;

        /**
         * Android finds this static field by name to rebuild a Result from a Parcel.
         * createFromParcel delegates to the Parcel constructor, and newArray returns an array of
         * nulls of the requested size.
         */
        public static final Creator<Result> CREATOR = new Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                return new Result(in);
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Reads hasRemoteTopUp, isVersionUpdated, updatedLink, isReleaseVersion, hasStartPopUp,
         * startPopUp and promoImage, in the exact order writeToParcel writes them. A boolean comes
         * back true for any non-zero byte, so a written 1 reads as true and 0 as false.
         */
        protected Result(Parcel in) {
            hasRemoteTopUp = in.readByte() != 0;
            isVersionUpdated = in.readByte() != 0;
            updatedLink = in.readString();
            isReleaseVersion = in.readByte() != 0;
            hasStartPopUp = in.readByte() != 0;
            // The StartPopUp class loader lets the platform find the nested class while
            // unmarshalling, and a null written by writeParcelable comes back as null.
            startPopUp = in.readParcelable(StartPopUp.class.getClassLoader());
            promoImage = in.readString();
        }

        public List<MenuStatus> getMenuStatus() {
            return menuStatus;
        }

        public String getPromoImage() {
            return promoImage;
        }

        public StartPopUp getStartPopUp() {
            return startPopUp;
        }

        public String getUpdatedLink() {
            return updatedLink;
        }

        public boolean isHasRemoteTopUp() {
            return hasRemoteTopUp;
        }

        public boolean isHasStartPopUp() {
            return hasStartPopUp;
        }

        public boolean isReleaseVersion() {
            return isReleaseVersion;
        }

        public boolean isVersionUpdated() {
            return isVersionUpdated;
        }

        public void setHasRemoteTopUp(boolean hasRemoteTopUp) {
            this.hasRemoteTopUp = hasRemoteTopUp;
        }

        public void setHasStartPopUp(boolean hasStartPopUp) {
            this.hasStartPopUp = hasStartPopUp;
        }

        public void setMenuStatus(List<MenuStatus> menuStatus) {
            this.menuStatus = menuStatus;
        }

        public void setPromoImage(String promoImage) {
            this.promoImage = promoImage;
        }

        public void setReleaseVersion(boolean releaseVersion) {
            isReleaseVersion = releaseVersion;
        }

        public void setStartPopUp(StartPopUp startPopUp) {
            this.startPopUp = startPopUp;
        }

        public void setUpdatedLink(String updatedLink) {
            this.updatedLink = updatedLink;
        }

        public void setVersionUpdated(boolean versionUpdated) {
            isVersionUpdated = versionUpdated;
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean goes out as one byte, 1 for true and 0 for false, which matches the !=
            // 0 test on the reading side.
            dest.writeByte((byte) (hasRemoteTopUp ? 1 : 0));
            dest.writeByte((byte) (isVersionUpdated ? 1 : 0));
            dest.writeString(updatedLink);
            dest.writeByte((byte) (isReleaseVersion ? 1 : 0));
            dest.writeByte((byte) (hasStartPopUp ? 1 : 0));
            // Writes the popup's class name followed by its own writeToParcel output and passes
            // the same flags on; a null popup is allowed.
            dest.writeParcelable(startPopUp, flags);
            dest.writeString(promoImage);
        }

        /**
         * Carries the popup content as six values, parcelled in the order title, message, url,
         * imageUrl, urlButtonText, recId.
         */
        public static class StartPopUp implements Parcelable {

            @Expose
            @SerializedName("title")
            private String title;

            @Expose
            @SerializedName("message")
            private String message;

            @Expose
            @SerializedName("url")
            private String url;

            @Expose
            @SerializedName("imageUrl")
            private String imageUrl;

            @Expose
            @SerializedName("urlButtonText")
            private String urlButtonText;

            /**
             * An int, so a JSON object without "recId" leaves it at 0.
             */
            @Expose
            @SerializedName("recId")
            private int recId;

            public static final Creator<StartPopUp> CREATOR = new Creator<StartPopUp>() {
                @Override
                public StartPopUp createFromParcel(Parcel in) {
                    return new StartPopUp(in);
                }

                @Override
                public StartPopUp[] newArray(int size) {
                    return new StartPopUp[size];
                }
            };

            /**
             * Must read in the order writeToParcel writes. Swapping two of these string reads
             * would silently swap their values, since all five are plain strings.
             */
            protected StartPopUp(Parcel in) {
                title = in.readString();
                message = in.readString();
                url = in.readString();
                imageUrl = in.readString();
                urlButtonText = in.readString();
                recId = in.readInt();
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getMessage() {
                return message;
            }

            public int getRecId() {
                return recId;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlButtonText() {
                return urlButtonText;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setRecId(int recId) {
                this.recId = recId;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setUrlButtonText(String urlButtonText) {
                this.urlButtonText = urlButtonText;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(message);
                dest.writeString(url);
                dest.writeString(imageUrl);
                dest.writeString(urlButtonText);
                dest.writeInt(recId);
            }
        }

        /**
         * Mapped only from JSON. It has no Parcelable support, and Gson creates it through the
         * public no-argument constructor before setting the fields.
         */
        public static class MenuStatus {
            @Expose
            @SerializedName("description")
            private String description;

            /**
             * The Java field menuName is read from the key "menu", and menuCd and tranCd come from
             * snake_case keys, so renaming a field does not change the JSON.
             */
            @Expose
            @SerializedName("menu")
            private String menuName;

            @Expose
            @SerializedName("menu_cd")
            private String menuCd;

            /**
             * Both order values are Strings, so comparing them directly orders them as text: "10"
             * comes before "9" unless they are parsed to numbers first.
             */
            @Expose
            @SerializedName("menu_main_order")
            private String menuMainOrder;

            @Expose
            @SerializedName("menu_order")
            private String menuOrder;

            /**
             * A primitive int, so a missing "state" reads as 0.
             */
            @Expose
            @SerializedName("state")
            private int state;

            @Expose
            @SerializedName("tran_cd")
            private String tranCd;

            public MenuStatus() {
            }

            public String getDescription() {
                return description;
            }

            public String getMenuCd() {
                return menuCd;
            }

            public String getMenuMainOrder() {
                return menuMainOrder;
            }

            public String getMenuName() {
                return menuName;
            }

            public String getMenuOrder() {
                return menuOrder;
            }

            public int getState() {
                return state;
            }

            public String getTranCd() {
                return tranCd;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setMenuCd(String menuCd) {
                this.menuCd = menuCd;
            }

            public void setMenuMainOrder(String menuMainOrder) {
                this.menuMainOrder = menuMainOrder;
            }

            public void setMenuName(String menuName) {
                this.menuName = menuName;
            }

            public void setMenuOrder(String menuOrder) {
                this.menuOrder = menuOrder;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setTranCd(String tranCd) {
                this.tranCd = tranCd;
            }
        }
    }
}
