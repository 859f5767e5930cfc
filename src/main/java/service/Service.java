package service;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface Service {

//User Account API Start
    //------------Login--------------
    @FormUrlEncoded
    @POST("Account/Login")
    Call<String> userLogin(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Login-------------

    //-------------- Branch Registration-------------
    @FormUrlEncoded
    @POST("Account/BranchRegistration")
    Call<String> BranchRegistration(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Branch Registration-------------

    //-------------- CHC Update Registration Group Wise-------------
    @FormUrlEncoded
    @POST("Account/CHCUpdateRegistrationGroupWise")
    Call<String> getCHCProfileUpdate(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End CHC Update Registration Group Wise-------------

    //-------------- CHC Registration Group Wise-------------
    @FormUrlEncoded
    @POST("Account/CHCRegistrationGroupWise")
    Call<String> getRegistation(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End CHC Registration Group Wise-------------

    //-------------- CHC Update Branch Detail-------------
    @FormUrlEncoded
    @POST("Account/CHCUpdateBrachDetail")
    Call<String> cHCUpdateBrachDetail(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End CHC Update Branch Detail-------------

    //-------------- Get Branch Detail List by Token-------------
    @FormUrlEncoded
    @POST("Account/GetBrachDetailListbyToken")
    Call<String> GetBrachDetailListbyToken(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Get Branch Detail List by Token-------------

    //-------------- Get Branch List by Token-------------
    @FormUrlEncoded
    @POST("Account/GetBrachListbyToken")
    Call<String> GetBrachListbyToken(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Get Branch List by Token-------------

    //-------------- CHC Registration Detail by Token-------------
    @FormUrlEncoded
    @POST("Account/CHCRegistrationDetailbyToken")
    Call<String> getChcDetail(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End CHC Registration Detail by Token-------------

    //-------------- Get FCM Token-------------
    @FormUrlEncoded
    @POST("Account/GetfcmTokenUpdate")
    Call<String> getFCMToken(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Get FCM Token-------------

    //-------------- Update FCM Token-------------
    @Headers("Content-Type:application/json")
    @POST("Account/UpdatefcmTokenUpdate")
    Call<String> fcmTokenUpdate(
            @Body RequestBody requestBody);
    //-------------- End Update FCM Token-------------

    //-------------- Get Key-------------
    @FormUrlEncoded
    @POST("Account/GetKey")
    Call<String> getEncValue(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Get Key-------------

    //-------------- Change Password-------------
    @FormUrlEncoded
    @POST("Account/ChangePassword")
    Call<String> changePassword(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Change Password-------------

    //-------------- Forget Password-------------
    @FormUrlEncoded
    @POST("Account/ForgetPassword")
    Call<String> forgetPassword(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Forget Password-------------

    //-------------- Reset Password-------------
    @FormUrlEncoded
    @POST("Account/ResetPassword")
    Call<String> resetPassword(
            @Field("EncryptedRequest") String EncryptedRequest);
    //----------- End Reset Password-------------

    //-------------- Farmer Registration-------------
    @FormUrlEncoded
    @POST("Account/FarmerRegistration")
    Call<String> getFarmerRegistation(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Farmer Registration-------------

    //-------------- Check farmer Registration Exist-------------
    @FormUrlEncoded
    @POST("Account/CheckFarmerRegistration")
    Call<String> getFarmerExist(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Check farmer Registration Exist-------------

    //-------------- farmer Registration Detail by Token-------------
    @FormUrlEncoded
    @POST("Account/FarmerRegistrationDetailbyToken")
    Call<String> getFarmerDetailModel(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End farmer Registration Detail by Token-------------

    //-------------- farmer Registration Update-------------
    @FormUrlEncoded
    @POST("Account/UpdateFarmerRegistration")
     Call<String> getFarmerProfileUpdate(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End farmer Registration Update-------------


//CHC Master API Start

    //------------CHC ID Proof Type Master--------------
    @FormUrlEncoded
    @POST("Master/CHCIDProofTypeMaster")
    Call<String> getCHCIDProofTypeMaster(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End CHC ID Proof Type Master-------------

    //------------CHC Type Master--------------
    @FormUrlEncoded
    @POST("Master/CHCTypeMaster")
    Call<String> getChcType(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End CHC Type Master-------------

    //------------CHC For Master--------------
    @FormUrlEncoded
    @POST("Master/CHCForMaster")
    Call<String> getCHCForMaster(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC For Master-------------

    //------------Languages--------------
    @FormUrlEncoded
    @POST("Master/LanguageMaster")
    Call<String> getLanguage(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Language-------------

    //------------State--------------
    @FormUrlEncoded
    @POST("Master/StateMaster")
    Call<String> getState(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End State-------------

    //------------District--------------
    @FormUrlEncoded
    @POST("Master/DistrictMaster")
    Call<String> getDistic(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End District-------------

    //------------Block--------------
    @FormUrlEncoded
    @POST("Master/BlockMaster")
    Call<String> getBlockMaster(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Block-------------

    //------------Sub District--------------
    @FormUrlEncoded
    @POST("Master/SubDistrictMaster")
    Call<String> getSubDistrictMaster(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Sub District-------------

    //------------Village--------------
    @FormUrlEncoded
    @POST("Master/VillageMaster")
    Call<String> getVillageMaster(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Village-------------

    //------------Scheme--------------
    @FormUrlEncoded
    @POST("Master/SchemesMaster")
    Call<String> getScheme(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- End Scheme-------------

    //------------Unit Master--------------
    @FormUrlEncoded
    @POST("Master/UnitMaster")
    Call<String> getUnitMaster(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Unit Master-------------

    //------------Town Master--------------
    @FormUrlEncoded
    @POST("Master/TownMaster")
    Call<String> getTownMaster(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Town Master-------------

    //------------Implement Category Master--------------
    @FormUrlEncoded
    @POST("Master/ImplementCategoryMaster")
    Call<String> getImplementCategoryMaster(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Implement Category Master-------------

    //------------Crop Master--------------
    @FormUrlEncoded
    @POST("Master/CropMaster")
    Call<String> getCropMaster(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Crop Master-------------

    //------------Range Master--------------
    @FormUrlEncoded
    @POST("Master/DistanceMaster")
    Call<String> getRangeList(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Range Master-------------

    //------------Implements List Master--------------
    @FormUrlEncoded
    @POST("Master/ImplementsMaster")
    Call<String> getCHCImplementListForFormer(
            @Field("EncryptedRequest") String EncryptedRequest);

    /**
     * PAN-India variant of the implements list. It uses a separate path but takes the same single
     * encrypted field.
     */
    @FormUrlEncoded
    @POST("Master/ImplementsMasterPANIndia")
    Call<String> getCHCImplementPanListForFormer(
            @Field("EncryptedRequest") String EncryptedRequest);

    /**
     * Posts to the same Master/ImplementsMaster path as getCHCImplementListForFormer. The two
     * methods differ only in name and in what the caller encrypts.
     */
    @FormUrlEncoded
    @POST("Master/ImplementsMaster")
    Call<String> getNameOfImplement(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Implements List Master-------------

    //------------CHC List Master By Implements--------------
    @FormUrlEncoded
    @POST("Master/CHCListBYImplements")
    Call<String> getCHCListBYImplements(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC List Master By Implements-------------

    //------------CHC List Master By Implements Other--------------
    @FormUrlEncoded
    @POST("Master/CHCListBYImplementsOther")
    Call<String> getCHCListBYImplementsOther(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC List Master By Implements Other-------------

    //------------Implements List Master By CHC--------------
    @FormUrlEncoded
    @POST("Master/ImplementsListBYCHC")
    Call<String> getImplementOthers(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Implements List Master By CHC-------------

    //------------GroupsCategory Master--------------
    @FormUrlEncoded
    @POST("Master/GroupsCategoryMaster")
    Call<String> getEstablishedBy(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- GroupsCategory Master-------------

    //-------------- CheckPan Aadhar Societie No Exists--------------
    @FormUrlEncoded
    @POST("Master/CheckPanAadharSocitieNoExists")
    Call<String> checkPanAadharSocitieNoExists(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CheckPan Aadhar Societie No Exists--------------

    //-------------- Get OTP--------------
    @FormUrlEncoded
    @POST("Master/GenerateMobileOTP")
    Call<String> sendOtp(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Get OTP--------------


//CHC SalesPurchase API Start
    //------------CHC Purchase Implement List--------------
    @FormUrlEncoded
    @POST("SalesPurchase/CHCPurchaseImplementList")
    Call<String> getPurchaseList(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC  Purchase Implement List-------------

    //------------CHC Sale Implement List--------------
    @FormUrlEncoded
    @POST("SalesPurchase/CHCSaleImplementList")
    Call<String> getSellList(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC  Sale Implement List-------------

    //-------------- CHC Purchase Sale Year--------------
    @FormUrlEncoded
    @POST("SalesPurchase/CHCSalePurchaseYear")
    Call<String> getYear(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC Purchase Sale Year--------------

    //-------------- CHC Implement Sales--------------
    @FormUrlEncoded
    @POST("SalesPurchase/CHCImplementSales")
    Call<String> getImplementName(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC Implement Sales--------------

    //-------------- CHC Save Sell Entry--------------
    @FormUrlEncoded
    @POST("SalesPurchase/CHCImplementSales")
    Call<String> saveSellEntry(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC Save Sell Entry--------------

    //-------------- CHC Update Sell Entry--------------
    @FormUrlEncoded
    @POST("SalesPurchase/CHCSalesImplementUpdate")
    Call<String> updateSellEntry(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC Update Sell Entry--------------

    //-------------- Close Implement by CHC --------------
    @FormUrlEncoded
    @POST("SalesPurchase/CHCSalesCloseImplement")
    Call<String> closeImplement(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Close Implement by CHC --------------

    //-------------- Delete SellEntry by CHC --------------
    @FormUrlEncoded
    @POST("SalesPurchase/CHCSaleImplementDelete")
    Call<String> deleteSellEntry(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Delete SellEntry by CHC --------------

    //-------------- Get Comment List --------------
    @FormUrlEncoded
    @POST("SalesPurchase/CHCGetComment")
    Call<String> getCommentList(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Get Comment List --------------

    //-------------- Post Comment --------------
    @FormUrlEncoded
    @POST("SalesPurchase/CHCAddComment")
    Call<String> postComment(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Post Comment --------------


//CHC Implementation API Start

    //------------Booking Cancel by Farmer--------------
    @FormUrlEncoded
    @POST("Implement/BookingCancelByFarmer")
    Call<String> getBookingCancelByFarmer(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Booking Cancel by Farmer-------------

    //------------Booking Close List--------------
    @FormUrlEncoded
    @POST("Implement/GetBookingListByStatus")
    Call<String> getBookingCloserList(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Booking Close List-------------

    //------------Booking Received List--------------
    @FormUrlEncoded
    @POST("Implement/GetBookingList")
    Call<String> getBookingReceivedList(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Booking Received List-------------

    //------------CHC Implement List--------------
    @FormUrlEncoded
    @POST("Implement/CHCImplementList")
    Call<String> getImplementList(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC Implement List-------------

    //------------CHCUpdate Booking Details--------------
    @FormUrlEncoded
    @POST("Implement/CHCUpdateBookingDetails")
    Call<String> getCHCUpdateBookingDetails(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHCUpdate Booking Details-------------

    //------------Add CHC Implementation and Hiring--------------
    @FormUrlEncoded
    @POST("Implement/CHCImplement")
    Call<String> addImplementHiring(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Add CHC Implementation and Hiring-------------

    //------------Farmer Implement Booking--------------
    @FormUrlEncoded
    @POST("Implement/FarmerImplementBooking")
    Call<String> addFarmerImplementBooking(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Farmer Implement Booking-------------

    //-------------- Farmer Implement Booking Feedback--------------
    @FormUrlEncoded
    @POST("Feedback/BookingListForFeedback")
    Call<String> getBookingCloserListFeedback(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Farmer Implement Booking Feedback-------------

    //-------------- Farmer Implement Booking Closure--------------
    @FormUrlEncoded
    @POST("Implement/BookingCLoser")
    Call<String> bookingCloser(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Farmer Implement Booking Closure-------------

    //-------------- Implements Details by CHC & ImplementsId--------------
    @FormUrlEncoded
    @POST("Implement/GetImplementsDetail_by_CHCAndImplements")
    Call<String> getImplementsDetail_by_CHCAndImplements(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- Implements Details by CHC & ImplementsId-------------

    //-------------- CHC Implement Update--------------
    @FormUrlEncoded
    @POST("Implement/CHCImplementUpdate")
    Call<String> cHCImplementUpdate(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC Implement Update-------------

    //-------------- CHC Implement Delete--------------
    @FormUrlEncoded
    @POST("Implement/CHCImplementDelete")
    Call<String> cHCImplementDelete(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- CHC Implement Delete-------------


//Feedback API Start
    //-------------- Add Feedback--------------
    @FormUrlEncoded
    @POST("Feedback/AddFeedback")
    Call<String> sendFeedBack(
            @Field("EncryptedRequest") String EncryptedRequest);
    //-------------- AddFeedback-------------
}
