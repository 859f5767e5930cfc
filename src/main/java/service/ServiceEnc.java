/*
 * Declares the typed Retrofit endpoints of the CHC server. Each method names a relative path and,
 * for form posts, sends each argument as its own url-encoded field under the key in its @Field
 * annotation. The reply comes back as a Call whose body is converted to the declared model class.
 * Service posts to many of the same paths but sends a single EncryptedRequest field instead. A
 * Call does nothing until execute or enqueue is called, and a ResponseHandler can serve as its
 * callback.
 */
package service;

import Model.BookingCloserPojo;
import Model.BookingReceivedPojo;
import Model.ChcDetailPojo;
import Model.CommonCHCPojo;
import Model.CommonPojo;
import Model.FarmerDetailPojo;
import Model.ImplementationAndHiringPojo;
import Model.LanguagePojo;
import Model.OtpPojo;
import Model.RegistationPojo;
import Model.StatePojo;
import Model.SuccessFailResponsePojo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import service.networkmodel.ImplementMaster;

public interface ServiceEnc {

    /**
     * The key comes from the annotation, not the parameter name: the value passed as AadharCardNo
     * is sent as PanAadharSocitieNo. Renaming a parameter never changes the request, but renaming
     * a key does. Retrofit leaves out any field whose argument is null.
     */
    @FormUrlEncoded
    @POST("Master/CheckPanAadharSocitieNoExists")
    Call<SuccessFailResponsePojo> checkPanAadharSocitieNoExists(
            @Field("PanAadharSocitieNo") String AadharCardNo, @Field("UserType") String UserType);

    /**
     * Token-based endpoints send the value under the lowercase key token, and key case is kept
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("Account/CHCRegistrationDetailbyToken")
    Call<ChcDetailPojo> getChcDetail(
            @Field("token") String token);

    @FormUrlEncoded
    @POST("Master/CropMaster")
    Call<CommonPojo> getCropMaster(@Field("LanguageCode") String LanguageCode);

    /**
     * Sends only the mobile number, and the reply is parsed into OtpPojo rather than the
     * CommonPojo that the master lists share.
     */
    @FormUrlEncoded
    @POST("Master/GenerateMobileOTP")
    Call<OtpPojo> sendOtp(@Field("MobileNumber") String MobileNumber);

    @FormUrlEncoded
    @POST("Master/CHCForMaster")
    Call<CommonPojo> getCHCForMaster(
            @Field("LanguageCode") String languageCode);

    @FormUrlEncoded
    @POST("Master/CHCIDProofTypeMaster")
    Call<CommonPojo> getCHCIDProofTypeMaster(
            @Field("LanguageCode") String languageCode);

    /**
     * A list argument becomes one field per element, so implements a and b are sent as
     * CHCImplementID=a&CHCImplementID=b. An empty list sends no CHCImplementID field at all. The
     * other five values, including the hour and land totals, travel as strings.
     */
    @FormUrlEncoded
    @POST("Master/CHCListBYImplements")
    Call<CommonCHCPojo> getCHCListBYImplements(
            @Field("LanguageCode") String languageCode,
            @Field("CHCImplementID") ArrayList<String> ImplementId,
            @Field("token") String token,
            @Field("NearByCHC") String NearByCHC,
            @Field("TotalHr") String TotalHr,
            @Field("TotalLand") String TotalLand);


    /**
     * Photo data travels as a base64 string inside the form body, so it is url-encoded again and
     * the body grows with the image. Latitude comes before longitude here, the reverse of
     * getRegistation.
     */
    @FormUrlEncoded
    @POST("Account/CHCUpdateRegistrationGroupWise")
    Call<RegistationPojo> getCHCProfileUpdate(
            @Field("token") String token,
            @Field("CHCCenterPhoto") String CHCCenterPhoto,
            @Field("photoasBase64") String photoasBase64,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude);

    /**
     * Retrofit binds these thirty-three arguments by position, so a caller must pass them in
     * exactly this order. Nearly all are Strings, so swapping two values still compiles and only
     * shows up at the server. SchemeTypeId is repeated once for each Integer in the list.
     */
    @FormUrlEncoded
    @POST("Account/CHCRegistrationGroupWise")
    Call<RegistationPojo> getRegistation(
            @Field("CHCTypeCategory") String CHCTypeCategory,
            @Field("IdTypeDocName") String IdTypeDocNam,
            @Field("IdTypeId") String IdTypeId,
            @Field("IdTypeasBase64") String IdTypeasBase64,
            @Field("Email") String Email,
            @Field("CHCName") String CHCName,
            @Field("CHCTypeID") String CHCTypeID,
            @Field("CHCCenterPhoto") String CHCCenterPhoto,
            @Field("Address") String Address,
            @Field("State_CODE") String State_CODE,
            @Field("District_CODE") String District_CODE,
            @Field("Block_CODE") String Block_CODE,
            @Field("SubDistrict_CODE") String SubDistrict_CODE,
            @Field("Village_CODE") String Village_CODE,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("ContactPersonName") String ContactPersonName,
            @Field("ContactPersonMobile") String ContactPersonMobile,
            @Field("Pincode") String Pincode,
            @Field("Password") String Password,
            @Field("Estblshmnt_Year") String Estblshmnt_Year,
            @Field("Estblshmnt_Month") String Estblshmnt_Month,
            @Field("SchemeId") String SchemeId,
            @Field("photoasBase64") String photoasBase64,
            @Field("DeviceID") String DeviceID,
            @Field("EstblshmntBy") String EstblshmntBy,
            @Field("GSTN_NO") String GSTN_NO,
            @Field("SchemeTypeId") ArrayList<Integer> SchemeTypeId,
            @Field("CHC_CatTypeID") String CHC_CatTypeID,
            @Field("AdharNo_Pan_SocityNo") String AdharNo_Pan_SocityNo,
            @Field("CHCRegionalName") String CHCRegionalName,
            @Field("RegionalAdress") String RegionalAdress,
            @Field("RegionalContactPersonName") String RegionalContactPersonName);

    /**
     * Schemes are filtered by CHC type as well as language, so a CHC type value is needed before
     * this list can be requested.
     */
    @FormUrlEncoded
    @POST("Master/SchemesMaster")
    Call<CommonPojo> getScheme(
            @Field("LanguageCode") String LanguageCode,
            @Field("CHCTypeId") String CHCTypeId);

    /**
     * Takes the same three fields and returns the same BookingCloserPojo as
     * getBookingCloserListFeedback; only the path differs. BookingStatus is passed through as a
     * string.
     */
    @FormUrlEncoded
    @POST("Implement/GetBookingListByStatus")
    Call<BookingCloserPojo> getBookingCloserList(
            @Field("token") String token,
            @Field("LanguageCode") String LanguageCode,
            @Field("BookingStatus") String BookingStatus);

    @FormUrlEncoded
    @POST("Feedback/BookingListForFeedback")
    Call<BookingCloserPojo> getBookingCloserListFeedback(
            @Field("token") String token,
            @Field("LanguageCode") String LanguageCode,
            @Field("BookingStatus") String BookingStatus);

    @FormUrlEncoded
    @POST("Implement/CHCImplementList")
    Call<ImplementationAndHiringPojo> getImplementList(
            @Field("token") String token);

    /**
     * Needs only a language code and no token.
     */
    @FormUrlEncoded
    @POST("Implement/CHCImplementListForFormer")
    Call<ImplementationAndHiringPojo> getCHCImplementListForFormer(
            @Field("LanguageCode") String LanguageCode);

    /**
     * ImplementList is repeated once per element, as CHCImplementID is above. The key
     * TimeofSericeto is sent exactly as spelled, so it has to match the server's field name.
     */
    @FormUrlEncoded
    @POST("Implement/FarmerImplementBooking")
    Call<RegistationPojo> addFarmerImplementBooking(
            @Field("CHCUserId") String CHCUserId,
            @Field("ServiceDateFrom") String ServiceDateFrom,
            @Field("ServiceDateTo") String ServiceDateTo,
            @Field("TimeofServicefrom") String TimeofServicefrom,
            @Field("TimeofSericeto") String TimeofSericeto,
            @Field("LandAreatobeOperated") String LandAreatobeOperated,
            @Field("CropID") String CropID,
            @Field("token") String token,
            @Field("ImplementList") ArrayList<String> ImplementList,
            @Field("VillageCode") String VillageCode);

    @FormUrlEncoded
    @POST("Master/ImplementCategoryMaster")
    Call<CommonPojo> getImplementCategoryMaster(
            @Field("LanguageCode") String LanguageCode,
            @Field("ImplementCategoryID") String ImplementCategoryID);

    @FormUrlEncoded
    @POST("Account/FarmerRegistrationDetailbyToken")
    Call<FarmerDetailPojo> getFarmerDetailModel(
            @Field("token") String Token);

    @GET("Master/LanguageMaster")
    Call<LanguagePojo> getLanguage();

    /**
     * The district, sub-district, block and village lookups form a chain in which each takes the
     * codes of the levels above it. For example, a district list needs a state code, and a block
     * list needs both district and sub-district codes.
     */
    @FormUrlEncoded
    @POST("Master/DistrictMaster")
    Call<CommonPojo> getDistic(
            @Field("LanguageCode") String LanguageCode,
            @Field("State_Code") String State_Code);

    @FormUrlEncoded
    @POST("Master/SubDistrictMaster")
    Call<CommonPojo> getSubDistrictMaster(
            @Field("LanguageCode") String LanguageCode,
            @Field("District_Code") String District_Code);

    @FormUrlEncoded
    @POST("Master/BlockMaster")
    Call<CommonPojo> getBlockMaster(
            @Field("LanguageCode") String LanguageCode,
            @Field("District_Code") String District_Code,
            @Field("Sub_District_Code") String Sub_District_Code);

    /**
     * The village lookup takes Sub_District_Code before Block_Code. VillageMasterPojo's
     * constructor takes them the other way round, so values copied from it must be reordered.
     */
    @FormUrlEncoded
    @POST("Master/VillageMaster")
    Call<CommonPojo> getVillageMaster(
            @Field("LanguageCode") String LanguageCode,
            @Field("Sub_District_Code") String Sub_District_Code,
            @Field("Block_Code") String Block_Code);

    @FormUrlEncoded
    @POST("Master/GroupsCategoryMaster")
    Call<CommonPojo> getEstablishedBy(
            @Field("LanguageCode") String LanguageCode);

    @FormUrlEncoded
    @POST("Master/CHCTypeMaster")
    Call<CommonPojo> getChcType(
            @Field("LanguageCode") String LanguageCode);

    @FormUrlEncoded
    @POST("Master/StateMaster")
    Call<StatePojo> getState(
            @Field("LanguageCode") String LanguageCode);

    /**
     * Towns are looked up by district alone.
     */
    @FormUrlEncoded
    @POST("Master/TownMaster")
    Call<CommonPojo> getTowntMaster(
            @Field("LanguageCode") String LanguageCode,
            @Field("District_Code") String District_Code);

    @FormUrlEncoded
    @POST("Master/UnitMaster")
    Call<CommonPojo> getUnitMaster(
            @Field("LanguageCode") String LanguageCode);

    @FormUrlEncoded
    @POST("Account/UpdateFarmerRegistration")
    Call<RegistationPojo> getFarmerProfileUpdate(
            @Field("token") String token,
            @Field("FarmerName") String FarmerName,
            @Field("FatherHusbandName") String FatherHusbandName,
            @Field("LandArea") String LandArea,
            @Field("Address") String Address,
            @Field("PinCode") String PinCode,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude);


    @FormUrlEncoded
    @POST("Account/FarmerRegistration")
    Call<RegistationPojo> getFarmerRegistation(
            @Field("AdharNo") String AdharNo,
            @Field("FarmerName") String FarmerName,
            @Field("MobileNo") String MobileNo,
            @Field("FatherHusbandName") String FatherHusbandName,
            @Field("Password") String Password,
            @Field("Address") String Address,
            @Field("PinCode") String PinCode,
            @Field("DistrictCode") String DistrictCode,
            @Field("BlockCode") String BlockCode,
            @Field("SubDistrictCode") String SubDistrictCode,
            @Field("VillageCode") String VillageCode,
            @Field("StateCode") String StateCode,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("DeviceID") String DeviceID,
            @Field("LandArea") String LandArea,
            @Field("RegionalName") String RegionalName,
            @Field("RegionalAdress") String RegionalAdress,
            @Field("RegionalFatherHusbandName") String RegionalFatherHusbandName);

    /**
     * Returns ImplementMaster from the networkmodel package rather than a Model class.
     */
    @FormUrlEncoded
    @POST("Master/ImplementsMaster")
    Call<ImplementMaster> getNameOfImplement(
            @Field("LanguageCode") String LanguageCode);

    /**
     * Status and Remarks are free strings, and the reply is a CommonPojo, like the master lists.
     */
    @FormUrlEncoded
    @POST("Implement/CHCUpdateBookingDetails")
    Call<CommonPojo> getCHCUpdateBookingDetails(
            @Field("token") String token,
            @Field("BookingID") String BookingID,
            @Field("Status") String Status,
            @Field("Remarks") String Remarks);

    @FormUrlEncoded
    @POST("Implement/GetBookingList")
    Call<BookingReceivedPojo> getBookingReceivedList(
            @Field("token") String token,
            @Field("LanguageCode") String LanguageCode);

    /**
     * Takes fourteen positional String fields, so order matters here as it does in getRegistation.
     * The token comes last here, unlike the token-first booking calls.
     */
    @FormUrlEncoded
    @POST("Implement/CHCImplement")
    Call<RegistationPojo> addImplementHiring(
            @Field("CHCImplementID") String CHCImplementID,
            @Field("StateCode") String StateCode,
            @Field("DBTCHCUserID") String DBTCHCUserID,
            @Field("ImplementPhoto") String ImplementPhoto,
            @Field("CHCID") String CHCID,
            @Field("SchemeID") String SchemeID,
            @Field("ImplementSubsidyID") String ImplementSubsidyID,
            @Field("NoOfImplements") String NoOfImplements,
            @Field("FinYear") String FinYear,
            @Field("HiringCost") String HiringCost,
            @Field("HiringUnit") String HiringUnit,
            @Field("Specification") String Specification,
            @Field("photoasBase64") String photoasBase64,
            @Field("token") String Token);

    /**
     * Closing a booking records actual hours, actual area and total cost as strings, so the caller
     * decides any number formatting.
     */
    @FormUrlEncoded
    @POST("Implement/BookingCLoser")
    Call<SuccessFailResponsePojo> bookingCloser(
            @Field("token") String token,
            @Field("BookingID") String BookingID,
            @Field("ActualHoursofService") String ActualHoursofService,
            @Field("ActualAreaOperated") String ActualAreaOperated,
            @Field("TotalCost") String TotalCost

    );

    /**
     * Sends eleven fields: token, booking, rating and remark, followed by seven FB answers, each
     * as a string.
     */
    @FormUrlEncoded
    @POST("Feedback/AddFeedback")
    Call<SuccessFailResponsePojo> sendFeedBack(
            @Field("token") String token,
            @Field("BookingID") String BookingID,
            @Field("Rating") String Rating,
            @Field("Remark") String Remark,
            @Field("FBDeliveryTimely") String FBDeliveryTimely,
            @Field("FBQualityOfImplements") String FBQualityOfImplements,
            @Field("FBTotalRentReasonable") String FBTotalRentReasonable,
            @Field("FBBehaviorOfServiceProvider") String FBBehaviorOfServiceProvider,
            @Field("FBFARCorrectInput") String FBFARCorrectInput,
            @Field("FBTimelyLandAvailable") String FBTimelyLandAvailable,
            @Field("FBPaymentReceivedTimely") String FBPaymentReceivedTimely

    );

    /**
     * Login sends its credentials and LoginType as form fields, and the reply is parsed into
     * RegistationPojo, the same type the registration calls return.
     */
    @FormUrlEncoded
    @POST("Account/Login")
    Call<RegistationPojo> userLogin(
            @Field("UserID") String UserID,
            @Field("Password") String Password,
            @Field("LoginType") String LoginType,
            @Field("DeviceID") String DeviceID
    );
}
