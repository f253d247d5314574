/*
 * Declares the HTTP endpoints the app calls on its server, as a Retrofit interface whose
 * implementation Retrofit generates at runtime. Every method sends a POST whose body is the given
 * request object, serialized by the Retrofit instance's converter. Each call also carries two
 * headers the caller supplies every time: the session token as Authorization-Token, and the
 * Content-Type. A method only builds a Call, and nothing is sent until the caller runs execute()
 * or enqueue(). A Call can run only once, so a retry needs clone(), and because every path starts
 * with "/", Retrofit resolves it against the host of the base URL and drops any path the base URL
 * carries.
 */
package com.fenbedor.lojisoft.abstransport.retrofitmodel;

import com.fenbedor.lojisoft.abstransport.retrofitrequestclass.DeleteLoadDetailRequest;
import com.fenbedor.lojisoft.abstransport.retrofitrequestclass.LoadDetailsRequest;
import com.fenbedor.lojisoft.abstransport.retrofitrequestclass.LoadListRequest;
import com.fenbedor.lojisoft.abstransport.retrofitrequestclass.LoadSetComeStatusRequest;
import com.fenbedor.lojisoft.abstransport.retrofitrequestclass.LoginRequest;
import com.fenbedor.lojisoft.abstransport.retrofitrequestclass.PostChangeStartPositionRequest;
import com.fenbedor.lojisoft.abstransport.retrofitrequestclass.PostEndedPositionRequest;
import com.fenbedor.lojisoft.abstransport.retrofitrequestclass.SaveOrUpdateLoadDetailRequest;
import com.fenbedor.lojisoft.abstransport.retrofitrequestclass.SentUseableActionTypeRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface DomLoadDetailWithRetrofit {

    /**
     * Posts to the Post action of the AbsDomMobileLoadDetail controller, while
     * GetAbsDomLoadDetails below sends the same LoadDetailsRequest to another action and parses
     * another response type, so swapping the two changes both the endpoint and the parsing.
     */
    @POST("/api/AbsDomMobileLoadDetail/Post")
    Call<LoadDetailsResponse> GetDomLoadDetails(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                @Body LoadDetailsRequest request);

    @POST("/api/AbsDomMobileLoadDetail/GetDomLoadDetails")
    Call<AbsDomLoadDetailResponse> GetAbsDomLoadDetails(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                @Body LoadDetailsRequest request);

    /**
     * This controller's save takes an AbsSaveDetailRequest, whereas SaveOrUpdateLoadDetail further
     * down posts a SaveOrUpdateLoadDetailRequest to the DomMobileLoadDetail controller; both
     * return only a BaseResponse.
     */
    @POST("/api/AbsDomMobileLoadDetail/SaveOrUpdateLoadDetail")
    Call<BaseResponse> AbsSaveOrUpdateLoadDetail(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                              @Body AbsSaveDetailRequest request);

    /**
     * Shares DeleteLoadDetailRequest with DeleteLoadDetail below; the two differ only in the
     * controller named in the path.
     */
    @POST("/api/AbsDomMobileLoadDetail/DeleteLoadDetail")
    Call<BaseResponse> AbsDeleteLoadDetail(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                        @Body DeleteLoadDetailRequest request);

    @POST("/api/DomMobileLoadDetail/GetDomLoadDetailsForAddOrUpdate")
    Call<MobileDomLoadDetailAddOrUpdateResponse> GetDomLoadDetailsForAddOrUpdate(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                          @Body LoadDetailsRequest request);

    /**
     * DomLoadList, Login, PostLogOut and SetComeStatus all parse into
     * DomLoadDetailPojoClassResponse, so a change to that class affects all four calls.
     */
    @POST("/api/AbsDomMobileLoadList/Post")
    Call<DomLoadDetailPojoClassResponse> DomLoadList(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                     @Body LoadListRequest request);

    /**
     * Login, PostLogOut and PositionList all send a LoginRequest body, yet each signature still
     * takes the token header alongside it.
     */
    @POST("/api/DomMobileLogon/Post")
    Call<DomLoadDetailPojoClassResponse> Login(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                               @Body LoginRequest request);

    @POST("/api/DomMobileLogon/PostLogOut")
    Call<DomLoadDetailPojoClassResponse> PostLogOut(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                               @Body LoginRequest request);

    /**
     * The position-list and ended-position calls both parse into DomPositionListPojoClassResponse.
     */
    @POST("/api/DomMobilePositionList/Post")
    Call<DomPositionListPojoClassResponse> PositionList(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                        @Body LoginRequest request);

    @POST("/api/DomMobilePositionList/PostEndedPosition")
    Call<DomPositionListPojoClassResponse> PostEndedPosition(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                             @Body PostEndedPositionRequest request);

    /**
     * All three DomMobileSendPositionDriverAction calls return SentDriverActionTypeResponse;
     * unsetting the start position reuses LoadListRequest as its body.
     */
    @POST("/api/DomMobileSendPositionDriverAction/PostUnsetStartPosition")
    Call<SentDriverActionTypeResponse> PostUnsetStartPosition(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                                @Body LoadListRequest request);

    @POST("/api/DomMobileSendPositionDriverAction/PostChangeStartPosition")
    Call<SentDriverActionTypeResponse> PostChangeStartPosition(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                               @Body PostChangeStartPositionRequest request);

    @POST("/api/DomMobileSendPositionDriverAction/Post")
    Call<SentDriverActionTypeResponse> DomMobileSendPositionDriverAction(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                                   @Body SentUseableActionTypeRequest request);

    @POST("/api/DomMobileLoadDetail/SaveOrUpdateLoadDetail")
    Call<BaseResponse> SaveOrUpdateLoadDetail(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                              @Body SaveOrUpdateLoadDetailRequest request);

    @POST("/api/DomMobileLoadDetail/DeleteLoadDetail")
    Call<BaseResponse> DeleteLoadDetail(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                        @Body DeleteLoadDetailRequest request);

    @POST("/api/DomMobileLoadDetail/SetComeStatus")
    Call<DomLoadDetailPojoClassResponse> SetComeStatus(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                        @Body LoadSetComeStatusRequest request);

    /**
     * GetBarcodeCodeList and GetBarcodeDesign take the same request type and parse the same
     * response type, differing only in path, so the compiler cannot catch a call to the wrong one.
     */
    @POST("/api/AbsDomMobileLoadDetail/GetBarcodeCodeList")
    Call<AbsBarcodeDesignResponse> GetBarcodeCodeList(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                      @Body AbsBarcodeDesignRequest request);

    @POST("/api/AbsDomMobileLoadDetail/GetBarcodeDesign")
    Call<AbsBarcodeDesignResponse> GetBarcodeDesign(@Header("Authorization-Token") String token, @Header("Content-Type") String type,
                                                @Body AbsBarcodeDesignRequest request);
}
