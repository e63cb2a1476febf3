/*
 * Declares the remote web API as a Retrofit service interface. Retrofit generates the
 * implementation, and each method returns a Call that sends nothing until the caller runs
 * execute() or enqueue(). Arguments marked @Body are written by the converter the Retrofit
 * instance was built with, and replies are decoded into each method's declared result type in the
 * same way. Paths resolve against the instance's base URL, except the two that begin with a slash,
 * which resolve from the host root. The interface holds no state and enforces no order between
 * calls, so flows that start an order and then commit it rely on the callers.
 */
package webapi;

import java.util.List;

import telraNo.model.CommitTelraNoRequest;
import telraNo.model.CommitTelraNoResult;
import telraNo.model.DisableTicketRequest;
import telraNo.model.DisableTicketResult;
import telraNo.model.GetTicketWebApiRequest;
import telraNo.model.GetTicketWebApiResult;
import telraNo.model.NfcTariffWebApiResult;
import telraNo.model.StartTelraNoOrderRequest;
import telraNo.model.StartTelraNoOrderResult;
import telraNo.model.virtualcard.CancelVirtualCardResponse;
import telraNo.model.virtualcard.CheckBalanceRequest;
import telraNo.model.virtualcard.CheckBalanceResponse;
import telraNo.model.virtualcard.CheckUserVirtualCardResponse;
import telraNo.model.virtualcard.CheckVirtualCardByCardIdRequest;
import telraNo.model.virtualcard.CheckVirtualCardByCardIdResponse;
import telraNo.model.virtualcard.CheckVirtualCardByIdentityAndPhoneRequest;
import telraNo.model.virtualcard.SellVirtualCardOrderResponse;
import telraNo.model.virtualcard.SellVirtualCardRequest;
import telraNo.model.virtualcard.StartVirtualCardTopUpOrderRequest;
import telraNo.model.virtualcard.TransferVirtualCardBalanceRequest;
import telraNo.model.virtualcard.TransferVirtualCardBalanceResponse;
import telraNo.model.virtualcard.VirtualCardParametersResponse;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionListRequest;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionListResponse;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionRequest;
import telraNo.model.virtualcard.VirtualCardPaymentTransactionResponse;
import telraNo.model.virtualcard.VirtualCardTokenRequest;
import telraNo.model.virtualcard.VirtualCardTokenResponse;
import telraNo.model.virtualcard.VirtualCardTransactionsResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import webapi.appInfo.GetApplicationInfoRequest;
import webapi.appInfo.GetApplicationInfoResult;
import webapi.pojo.ActiveStationsResult;
import webapi.pojo.AddUserCardRequest;
import webapi.pojo.AddUserCardResponse;
import webapi.pojo.AppInformationRequest;
import webapi.pojo.AppInformationResult;
import webapi.pojo.ApplicationMessageRequest;
import webapi.pojo.ApplicationMessageResult;
import webapi.pojo.BalanceNotifierRequest;
import webapi.pojo.BalanceNotifierResult;
import webapi.pojo.BusRealTimeDataResponse;
import webapi.pojo.CardInfoResponse;
import webapi.pojo.CardIsAvailableForM3DRequest;
import webapi.pojo.CardIsAvailableForM3DResult;
import webapi.pojo.CheckBalanceNotifierRequest;
import webapi.pojo.CheckBalanceNotifierResult;
import webapi.pojo.CheckCampaignResult;
import webapi.pojo.CheckTopupLimitByCityCodeResult;
import webapi.pojo.CommitQrOrderRequest;
import webapi.pojo.CommitTopUpRequest;
import webapi.pojo.ContactFormRequest;
import webapi.pojo.ContactFormResult;
import webapi.pojo.CreateNewUserRequest;
import webapi.pojo.CreateNewUserResponse;
import webapi.pojo.CreateSessionRequest;
import webapi.pojo.CreateSessionResult;
import webapi.pojo.DealerResponse;
import webapi.pojo.HasCityRemoteTopUpResponse;
import webapi.pojo.InitiateRecurringPaymentRequest;
import webapi.pojo.InitiateRecurringPaymentResult;
import webapi.pojo.InsertActivityLogRequest;
import webapi.pojo.InsertActivityLogResult;
import webapi.pojo.KartIslemModelResponse;
import webapi.pojo.LogonRequest;
import webapi.pojo.LogonResponse;
import webapi.pojo.LogoutResponse;
import webapi.pojo.LostStuffRequest;
import webapi.pojo.LostStuffResult;
import webapi.pojo.MasterPassTokenRequest;
import webapi.pojo.MasterPassTokenResult;
import webapi.pojo.NearStationRequest;
import webapi.pojo.NearStationsResult;
import webapi.pojo.NonQueryResult;
import webapi.pojo.NotificationMemberRequest;
import webapi.pojo.NotificationMemberResult;
import webapi.pojo.QrListResult;
import webapi.pojo.QrPriceResult;
import webapi.pojo.QrTicketRegionsResult;
import webapi.pojo.QrTicketTypeResult;
import webapi.pojo.RecurringPayment;
import webapi.pojo.RecurringPaymentRequest;
import webapi.pojo.RouteCodeResult;
import webapi.pojo.RouteCoordinateRequest;
import webapi.pojo.RouteCoordinateResponse;
import webapi.pojo.RouteCoordinateTwoStationRequest;
import webapi.pojo.RouteCoordinateTwoStationResult;
import webapi.pojo.RouteResult;
import webapi.pojo.RouteScheduleRequest;
import webapi.pojo.RouteScheduleResult;
import webapi.pojo.RouteStationResponse;
import webapi.pojo.SmartStationResult;
import webapi.pojo.StartQrOrderRequest;
import webapi.pojo.StartQrOrderResult;
import webapi.pojo.StartTopUpOrderRequest;
import webapi.pojo.StartTopUpOrderResult;
import webapi.pojo.Token;
import webapi.pojo.TopUpCommissionResponse;
import webapi.pojo.TownRequest;
import webapi.pojo.TownResponse;
import webapi.pojo.TownRouteResponse;
import webapi.pojo.UpdatePasswordResponse;
import webapi.pojo.UpdateUserRequest;
import webapi.pojo.UpdateUserResult;
import webapi.pojo.approvedsmscode.ApprovedSmsCodeRequest;
import webapi.pojo.approvedsmscode.ApprovedSmsCodeResponse;
import webapi.pojo.cards.UserCardAliasRequest;
import webapi.pojo.cards.UserCardAliasResponse;
import webapi.pojo.cards.UserCardTransactionsResponse;
import webapi.pojo.cards.UserCardsResponse;
import webapi.pojo.cards.UserCardsTransactionsRequest;
import webapi.pojo.forgetpassword.ChangeUserPasswordBySmsCodeRequest;
import webapi.pojo.forgetpassword.ChangeUserPasswordBySmsCodeResponse;
import webapi.pojo.forgetpassword.ForgetPasswordApprovedByPhoneRequest;
import webapi.pojo.forgetpassword.ForgetPasswordApprovedByPhoneResponse;
import webapi.pojo.forgetpassword.ForgetPasswordRequest;
import webapi.pojo.forgetpassword.ForgetPasswordResponse;
import webapi.pojo.izban.ActiveIzbanStationsResponse;
import webapi.pojo.izban.RouteScheduleIzbanRequest;
import webapi.pojo.izban.RouteScheduleIzbanResponse;
import webapi.pojo.routeprice.CardInfoRequest;
import webapi.pojo.routeprice.RoutePriceRequest;
import webapi.pojo.routeprice.RoutePriceResponse;
import webapi.pojo.routestations.BusRealTimeDataRequest;
import webapi.pojo.routestations.RouteStationsRequest;
import webapi.pojo.ship.ActiveShipStationsResponse;
import webapi.pojo.ship.RouteScheduleShipRequest;
import webapi.pojo.ship.RouteScheduleShipResponse;
import webapi.pojo.stationRoutes.StationRoutesModel;
import webapi.pojo.stationRoutes.StationRoutesRequest;
import webapi.pojo.stationremainingtime.StationRemainingTimeRequest;
import webapi.pojo.stationremainingtime.StationsRemainingTimeResponse;
import webapi.pojo.subway.RouteScheduleSubwayResponse;
import webapi.pojo.tram.RouteScheduleTramResponse;
import webapi.pojo.updatePassword.UpdatePasswordRequest;
import webapi.pojo.userAccount.ResendSmsOtpRequest;
import webapi.pojo.userAccount.ResendSmsOtpResponse;
import webapi.pojo.userAccount.SetUserDefinitionRequest;
import webapi.pojo.userAccount.SetUserDefinitionResponse;
import webapi.pojo.virtualcard.UploadVirtualCardPhotoResponse;
import webapi.pojo.virtualcard.VirtualCardSuitabilityRequest;
import webapi.pojo.virtualcard.VirtualCardSuitabilityResponse;
import webapi.pojo.virtualcard.VirtualCardTypesResponse;

/**
 * Retrofit.create builds a proxy from these annotations. Each method needs exactly one HTTP-method
 * annotation and parameter annotations Retrofit accepts. Otherwise Retrofit throws when the method
 * is first used, or at create time if eager validation is switched on.
 */
public interface ApiDeclaration {

    /**
     * The request object is serialized whole as the body, and the path has no leading slash. If
     * the base URL ends in a segment, the request goes under that segment.
     */
    @POST("LostPropertyNotification")
    Call<LostStuffResult> sendLostStuffNotification(@Body LostStuffRequest lostStuffRequest);

    @POST("ContactPassenger")
    Call<ContactFormResult> sendContactForm(@Body ContactFormRequest contactFormRequest);


    /**
     * The Izban and Vapur schedule calls each take their own request type as the body and decode
     * into separate response types, so a change to one mode's model does not touch the other.
     */
    @POST("RouteScheduleIzban")
    Call<RouteScheduleIzbanResponse> getRouteScheduleIzban(@Body RouteScheduleIzbanRequest request);

    @POST("RouteScheduleVapur")
    Call<RouteScheduleShipResponse> getRouteScheduleShip(@Body RouteScheduleShipRequest request);

    /**
     * A GET with no parameters always produces the same URL. Each call to this method still
     * returns a new Call, which can run once.
     */
    @GET("RouteScheduleMetro")
    Call<RouteScheduleSubwayResponse> getRouteScheduleSubway();

    @GET("RouteScheduleTramvay")
    Call<RouteScheduleTramResponse> getRouteScheduleTram();

    @GET("ActiveIzbanStations")
    Call<ActiveIzbanStationsResponse> getActiveStationsIzban();

    @GET("ActiveVapurStations")
    Call<ActiveShipStationsResponse> getActiveStationsShip();

    /**
     * The whole list is the body, so the converter writes it as one collection and one request is
     * sent, not one per element. An empty list still sends a request with an empty collection.
     */
    @POST("RouteCoordinateBetweenTwoStation")
    Call<RouteCoordinateTwoStationResult> getRouteCoordinateBetween(@Body List<RouteCoordinateTwoStationRequest> request);

    @POST("RouteCoordinate")
    Call<RouteCoordinateResponse> getRouteCoordinates(@Body RouteCoordinateRequest request);

  @POST("Stations")
  Call<SmartStationResult> getSmartStations();

  @POST("ActiveStations")
  Call<ActiveStationsResult> getActiveStations();

  /**
   * The request object travels as the body and decodes into RoutePriceResponse. The getCardInfo
   * call also takes its request type from the routeprice package.
   */
  @POST("RoutePrice")
  Call<RoutePriceResponse> getRoutePrices(@Body RoutePriceRequest request);

  @POST("Town")
  Call<TownResponse> getTowns();

  @POST("TownRoute")
  Call<TownRouteResponse> getTownRoutes(@Body TownRequest request);

  @POST("RouteStation")
  Call<RouteStationResponse> getRouteStations(@Body RouteStationsRequest request);

  @POST("RouteSchedule")
  Call<RouteScheduleResult> getRouteSchedules(@Body RouteScheduleRequest request);

  /**
   * Sends the AppInformationRequest as the body. The reply type AppInformationResult differs from
   * GetApplicationInfoResult, the type returned by the GetApplicationInfo endpoint.
   */
  @POST("AppVersionInformation")
  Call<AppInformationResult> getAppVersionInfo(@Body AppInformationRequest request);

  @POST("Dealer")
  Call<DealerResponse> getDealers();

  @POST("RouteCode")
  Call<RouteCodeResult> getRoutes();

  @POST("ApplicationMessage")
  Call<ApplicationMessageResult> getApplicationMessage(@Body ApplicationMessageRequest request);

    @POST("GetApplicationInfo")
    Call<GetApplicationInfoResult> getApplicationInfo(@Body GetApplicationInfoRequest request);

  @POST("RealTimeData")
  Call<BusRealTimeDataResponse> getLineRealTimeData(@Body BusRealTimeDataRequest request);

  @POST("CardInfo")
  Call<CardInfoResponse> getCardInfo(@Body CardInfoRequest request);

  @POST("UserCardList")
  Call<UserCardsResponse> getUserCards();

  /**
   * Although this is a POST, userId goes into the URL query string and the body stays empty. If
   * userId is null, Retrofit leaves the parameter out of the URL.
   */
  @POST("UserCardInfoDetails")
  Call<KartIslemModelResponse> getKartIslem(@Query("userId") String userId);

   /**
    * The four arguments are sent as an application/x-www-form-urlencoded body in the order
    * declared, with values percent-encoded. A null argument drops its field from the form.
    */
   @FormUrlEncoded
   @POST("token")
   Call<Token> getToken(@Field("grant_type") String grantType,
                        @Field("UserName") String userName,
                        @Field("Password") String password,
                        @Field("CityCode") String cityCode);

    /**
     * Posts to the same token path as getToken but sends only two fields. The grant_type value
     * comes from the caller, so this method does not fix which grant is used.
     */
    @FormUrlEncoded
    @POST("token")
    Call<Token> getTokenFromRefresh(@Field("grant_type") String refresh,
                         @Field("refresh_token") String refreshtoken);

    @POST("UpdatePassword")
    Call<UpdatePasswordResponse> updatePassword(@Body UpdatePasswordRequest passwordRequest);

    @POST("UpdateUserProfile")
    Call<UpdateUserResult> updateUserProfile(@Body UpdateUserRequest updateUserRequest);

    @POST("AddUserCard")
    Call<AddUserCardResponse> addUserCard(@Body AddUserCardRequest addUserCardRequest);

    @POST("CreateNewUser")
    Call<CreateNewUserResponse> addNewUser(@Body CreateNewUserRequest createNewUserRequest);

    @POST("InitiateBalanceNotifier")
    Call<BalanceNotifierResult> initiateLowBalanceNotifier(@Body BalanceNotifierRequest request);

    @POST("CheckBalanceNotifier")
    Call<CheckBalanceNotifierResult> checkBalanceNotifier(@Body CheckBalanceNotifierRequest request);

    @POST("CheckBalanceNotifierWithToken")
    Call<CheckBalanceNotifierResult> checkBalanceNotifierWithToken(@Body CheckBalanceNotifierRequest request);

    @POST("NearStations")
    Call<NearStationsResult> getNearSmartStations(@Body NearStationRequest nearStationRequest);

    @POST("TopUpCommission")
    Call<TopUpCommissionResponse> getTopUpCommission();

    /**
     * The path contains a segment but no leading slash, so it stays under the base URL.
     * InsertActivityLog, which starts with a slash, does not.
     */
    @POST("Base/CreateSession")
    Call<CreateSessionResult> createSession(@Body CreateSessionRequest request);

    @POST("Payment/StartTopUpOrder")
    Call<StartTopUpOrderResult> startTopUpRequest(@Body StartTopUpOrderRequest request);

    @POST("ChangeUserPasswordBySmsCode")
    Call<ChangeUserPasswordBySmsCodeResponse> changeUserPasswordBySmsCode(@Body ChangeUserPasswordBySmsCodeRequest changeUserPasswordRequest);

    @POST("GetCardAlias")
    Call<UserCardAliasResponse> getCardAlias(@Body UserCardAliasRequest request);

    /**
     * The LogonRequest goes out as the body. Unlike getToken, this is not form-encoded, so the
     * converter decides how its fields appear on the wire.
     */
    @POST("Logon")
    Call<LogonResponse> logon(@Body LogonRequest logonRequest);

    /**
     * Sends an empty POST body, so the server can only identify the session from headers that
     * other client code adds, such as those from an interceptor.
     */
    @POST("Logout")
    Call<LogoutResponse> logoutUserOnApi();

    @POST("StationRoutes")
    Call<StationRoutesModel> getStationRoutes(@Body StationRoutesRequest request);

    /**
     * The body is a plain list of strings rather than a request object. For example, a list
     * holding two short names is serialized as a two-element collection in one request.
     */
    @POST("RouteWithShortName")
    Call<RouteResult> getRouteWithShortName(@Body List<String> routeShortName);

    @POST("StationRemainingTime")
    Call<StationsRemainingTimeResponse> getStationsRemainingTime(@Body StationRemainingTimeRequest stationRemainingTimeRequest);

    @POST("UserCardTransactionList")
    Call<UserCardTransactionsResponse> getUserCardsTransactions(@Body UserCardsTransactionsRequest userCardsTransactionsRequest);

    /**
     * Sends the NotificationMemberRequest as the body and decodes the reply into
     * NotificationMemberResult.
     */
    @POST("InitiateNotificationMember")
    Call<NotificationMemberResult> notificationMember(@Body NotificationMemberRequest request);

    @POST("ApprovedPhoneBySmsCode")
    Call<ApprovedSmsCodeResponse> approvedPhoneBySmsCode(@Body ApprovedSmsCodeRequest approvedSmsCodeRequest);

    @POST("ReSendSmsCode")
    Call<ResendSmsOtpResponse> resendOtpSms(@Body ResendSmsOtpRequest request);


    /**
     * Sends the SetUserDefinitionRequest as the body and decodes the reply into
     * SetUserDefinitionResponse.
     */
    @POST("SetUserDefinition")
    Call<SetUserDefinitionResponse> setUserDefinition(@Body SetUserDefinitionRequest request);


    @POST("ForgetPasswordPhoneOrEmail")
    Call<ForgetPasswordResponse> forgetPasswordPhoneOrEmail(@Body ForgetPasswordRequest request);

    @POST("ForgetPasswordApprovedByPhone")
    Call<ForgetPasswordApprovedByPhoneResponse> forgetPasswordApprovedByPhone(@Body ForgetPasswordApprovedByPhoneRequest request);

    /**
     * The leading slash makes Retrofit resolve this path from the host root. With a base URL
     * ending in a segment such as api/, that segment is dropped here, while Base/CreateSession
     * keeps it.
     */
    @POST("/Base/InsertActivityLog")
    Call<InsertActivityLogResult> insertActivityLog(@Body InsertActivityLogRequest insertActivityLogRequest);

    /**
     * Like the other Payment/ paths, this one has no leading slash, so it resolves under the base
     * URL. The POST body is empty.
     */
    @POST("Payment/GetTicketRegions")
    Call<QrTicketRegionsResult> getTicketRegions();

    @POST("Payment/GetTicketTypes")
    Call<QrTicketTypeResult> getTicketTypes();

    /**
     * Decodes into the same QrTicketTypeResult as getTicketTypes, but uses GET and a root-relative
     * path, so the two reach different URLs.
     */
    @GET("/Qr/GetQrTicketTypes")
    Call<QrTicketTypeResult> getQrTicketTypes();

    /**
     * Both ints are always sent because primitives cannot be null. For example, 3 and 1 produce
     * the query qrCodeTypeId=3&qrCodeRegionId=1 on Payment/GetQrPrice.
     */
    @GET("Payment/GetQrPrice")
    Call<QrPriceResult> getQrPrice(@Query("qrCodeTypeId") int qrCodeTypeId, @Query("qrCodeRegionId") int qrCodeRegionId);

    @POST("Payment/StartQrOrder")
    Call<StartQrOrderResult> startQrPaymentOrder(@Body StartQrOrderRequest startTelraNoOrderRequest);

    @POST("Payment/CheckCampaign")
    Call<CheckCampaignResult> checkCampaign();

    /**
     * Several Payment calls decode into NonQueryResult, so a change to that class affects all of
     * them.
     */
    @POST("Payment/CommitQrOrder")
    Call<NonQueryResult> commitQrOrder(@Body CommitQrOrderRequest commitQrOrderRequest);

    @POST("Payment/GetListUserQr")
    Call<QrListResult> getUserQrList();




    /**
     * Sends an empty POST body. The reply type NfcTariffWebApiResult comes from the telraNo model
     * package, unlike the webapi.pojo types used by most endpoints.
     */
    @POST("Payment/GetNfcLines")
    Call<NfcTariffWebApiResult> getNfcTariff();

    /**
     * This starts an order, and commitTelraNo finishes it. The two are separate calls, so an
     * order can be left started if the commit is never sent.
     */
    @POST("Payment/StartTelraNoOrder")
    Call<StartTelraNoOrderResult> startTelraNoOrderRequest(@Body StartTelraNoOrderRequest startTelraNoOrderRequest);

    /**
     * This call is independent of the start call at the HTTP level. Because a Call runs only once,
     * a retried commit needs clone() or a fresh call from this method.
     */
    @POST("Payment/CommitTelraNoOrder")
    Call<CommitTelraNoResult> commitTelraNo(@Body CommitTelraNoRequest commitTelraNoRequest);

    /**
     * Posts a GetTicketWebApiRequest and decodes GetTicketWebApiResult. disableTicket uses a
     * separate request and result pair.
     */
    @POST("Payment/GetTicket")
    Call<GetTicketWebApiResult> getNfcTickets(@Body GetTicketWebApiRequest getTicketRequest);

    @POST("Payment/DisableTicket")
    Call<DisableTicketResult> disableTicket(@Body DisableTicketRequest request);

    @POST("HasCityRemoteTopUp")
    Call<HasCityRemoteTopUpResponse> hasCityRemoteTopUp();

    /**
     * The cityCode goes into the URL query string of a POST whose body is empty. A null cityCode
     * removes the parameter entirely.
     */
    @POST("CheckTopupLimitByCityCode")
    Call<CheckTopupLimitByCityCodeResult> checkTopupLimitByCityCode(@Query("cityCode") String cityCode);

    /**
     * Posts the CommitTopUpRequest and decodes the reply into NonQueryResult.
     */
    @POST("Payment/CommitTopUpOrder")
    Call<NonQueryResult> commitTopUp(@Body CommitTopUpRequest request);

    /**
     * Decodes into RecurringPayment. deleteRecurringPayment takes that class's nested
     * RecurringPaymentResult type as its body.
     */
    @POST("Payment/GetRecurringPayment")
    Call<RecurringPayment> getRecurringPayment(@Body RecurringPaymentRequest request);

    /**
     * Uses the same request type as the campaign variant below, but decodes NonQueryResult instead
     * of InitiateRecurringPaymentResult.
     */
    @POST("Payment/InitiateRecurringPayment")
    Call<NonQueryResult> initiateRecurringPayment(@Body InitiateRecurringPaymentRequest startRecurringPaymentRequest);

    @POST("Payment/InitiateRecurringPaymentWithCampaign")
    Call<InitiateRecurringPaymentResult> initiateRecurringPaymentWithCampaign(@Body InitiateRecurringPaymentRequest initiateRecurringPaymentRequest);

    /**
     * The body type is the nested RecurringPaymentResult class, not a dedicated delete request, so
     * renaming or moving that nested class also changes this call.
     */
    @POST("Payment/DeleteRecurringPayment")
    Call<NonQueryResult> deleteRecurringPayment(@Body RecurringPayment.RecurringPaymentResult deleteRecurringPaymentRequest);

    /**
     * Posts a MasterPassTokenRequest under Payment/. It is separate from the token endpoint, which
     * is form-encoded.
     */
    @POST("Payment/MasterpassToken")
    Call<MasterPassTokenResult> getMasterPassToken(@Body MasterPassTokenRequest request);

    @POST("CardIsAvailableForM3D")
    Call<CardIsAvailableForM3DResult> cardIsAvailableForM3D(@Body CardIsAvailableForM3DRequest getUserRequest);

    /**
     * This call and VirtualCardParametersList both send empty POST bodies but decode into
     * different types.
     */
    @POST("VirtualCard/VirtualCardParameters")
    Call<VirtualCardParametersResponse> getVirtualCardParameters();

    @POST("VirtualCard/VirtualCardParametersList")
    Call<VirtualCardTypesResponse> getVirtualCardTypes();

    @POST("VirtualCard/CheckSellingVirtualCardSuitability")
    Call<VirtualCardSuitabilityResponse> checkVirtualCardSuitability(@Body VirtualCardSuitabilityRequest request);

    @POST("VirtualCard/CheckUserVirtualCard")
    Call<CheckUserVirtualCardResponse> checkUserVirtualCard();

    @Multipart
    @POST("VirtualCard/UploadVirtualCardPhoto")
    Call<UploadVirtualCardPhotoResponse> uploadVirtualCardPhoto(@Part MultipartBody.Part file);

    /**
     * Sends the VirtualCardTokenRequest as the body and decodes VirtualCardTokenResponse.
     */
    @POST("VirtualCard/CreateVirtualCardToken")
    Call<VirtualCardTokenResponse> getVirtualCardToken(@Body VirtualCardTokenRequest request);

    /**
     * The same SellVirtualCardOrderResponse type is also returned by startTopUpVirtualCardOrder,
     * so both flows read their replies through one model.
     */
    @POST("Payment/SellVirtualCardOrder")
    Call<SellVirtualCardOrderResponse> sellVirtualCardOrder(@Body SellVirtualCardRequest request);

    @POST("VirtualCard/CheckBalance")
    Call<CheckBalanceResponse> checkVirtualCardBalance(@Body CheckBalanceRequest request);

    /**
     * Decodes into CheckVirtualCardByCardIdResponse even though the request is identity-and-phone
     * based. It shares that reply type with checkVirtualCardUserByCardId.
     */
    @POST("VirtualCard/CheckUserByIdentityAndPhone")
    Call<CheckVirtualCardByCardIdResponse> checkVirtualCardUserByIdentityAndPhone(@Body CheckVirtualCardByIdentityAndPhoneRequest request);

    /**
     * Posts the TransferVirtualCardBalanceRequest and decodes TransferVirtualCardBalanceResponse.
     */
    @POST("VirtualCard/TransferBalanceTransaction")
    Call<TransferVirtualCardBalanceResponse> transferVirtualCardBalance(@Body TransferVirtualCardBalanceRequest request);

    @POST("VirtualCard/CheckUserByCardId")
    Call<CheckVirtualCardByCardIdResponse> checkVirtualCardUserByCardId(@Body CheckVirtualCardByCardIdRequest request);

    /**
     * Takes its own top-up request type but returns the sell-order response type.
     */
    @POST("Payment/StartTopUpVirtualCardOrder")
    Call<SellVirtualCardOrderResponse> startTopUpVirtualCardOrder(@Body StartVirtualCardTopUpOrderRequest request);

    /**
     * Sends an empty POST body, so nothing in the request itself names which card is cancelled.
     */
    @POST("VirtualCard/CancelVirtualCard")
    Call<CancelVirtualCardResponse> cancelVirtualCard();

    /**
     * An empty-body POST that decodes VirtualCardTransactionsResponse.
     */
    @POST("VirtualCard/GetVirtualCardTransactions")
    Call<VirtualCardTransactionsResponse> getVirtualCardPaymentTransactions();

    /**
     * Sends one VirtualCardPaymentTransactionRequest per call.
     */
    @POST("VirtualCard/InsertPaymentTransaction")
    Call<VirtualCardPaymentTransactionResponse> insertPaymentTransaction(@Body VirtualCardPaymentTransactionRequest request);

    /**
     * Sends a list request in one call. Each variant has its own response type, so callers pick
     * the method by how many transactions they hold.
     */
    @POST("VirtualCard/InsertPaymentTransactionList")
    Call<VirtualCardPaymentTransactionListResponse> insertPaymentTransactionList(@Body VirtualCardPaymentTransactionListRequest request);
}
