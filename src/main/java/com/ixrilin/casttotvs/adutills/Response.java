/*
 * Maps one JSON object onto plain String fields so the rest of the program can read its settings
 * through getters. Gson fills the fields by reflection, matching each JSON key to the text in the
 * field's @SerializedName annotation, so that text, not the Java field name, decides which value
 * lands where. No value is parsed or checked here: flags, counts, ids and colors all arrive and
 * stay as text, and any key absent from the JSON leaves its field null. The setters only overwrite
 * a field, so a caller can patch values after parsing, or build an instance by hand and serialize
 * it with Gson under the same key names.
 */
package com.ixrilin.casttotvs.adutills;

import com.google.gson.annotations.SerializedName;

/**
 * There is no explicit constructor, so Gson and callers use the implicit no-argument one, and
 * every field starts null until a JSON key or a setter fills it.
 */
public class Response {

    /**
     * The JSON key starts with a capital letter, and Gson matches keys case-sensitively, so an
     * input key spelled "success" would leave this field null.
     */
    @SerializedName("Success")
    private String Success;

    /**
     * Kept as a String rather than a boolean, so readers must compare text. Gson's string adapter
     * turns a JSON true or 1 into its text form instead of rejecting it, so the same flag may
     * arrive in more than one shape.
     */
    @SerializedName("isAdsOn")
    private String isAdsOn;


    // banner
    @SerializedName("bannerId")
    private String bannerId;

    /**
     * Stored beside the value under "bannerId" with no link between them; any choice of which id
     * to use is left to the code that reads both.
     */
    @SerializedName("secBannerId")
    private String secBannerId;

    /**
     * Each annotation string must match the incoming JSON key character for character, spelling
     * included. Changing it only here would make Gson skip the key and leave the field null
     * without any error.
     */
    @SerializedName("interstialId")
    private String interstialId;

    @SerializedName("secInterstialId")
    private String secInterstialId;

    @SerializedName("nativeId")
    private String nativeId;

    @SerializedName("secNativeId")
    private String secNativeId;


    /**
     * The key is "appopenId", while the count and impression keys below use "appOpen". Each
     * annotation keeps its own exact casing, so copying one key's style to another would break the
     * binding.
     */
    @SerializedName("appopenId")
    private String appopenId;

    @SerializedName("secAppopenId")
    private String secAppopenId;

    /**
     * Per-format on/off values, stored as text like isAdsOn. Nothing in this class combines them
     * with isAdsOn, so which switch wins is decided entirely by callers.
     */
    @SerializedName("isBannerOn")
    private String isBannerOn;

    @SerializedName("isInterOn")
    private String isInterOn;



    @SerializedName("isNativeOn")
    private String isNativeOn;

    @SerializedName("isOpenOn")
    private String isOpenOn;




    @SerializedName("isSplashInterOn")
    private String isSplashInterOn;

    @SerializedName("isSplashOpenOn")
    private String isSplashOpenOn;

    @SerializedName("isSplashAdsDialogOn")
    private String isSplashAdsDialogOn;


    /**
     * Counts are kept as text. A reader that needs a number must parse it and handle null for a
     * missing key, or a non-numeric value such as an empty string.
     */
    @SerializedName("interCount")
    private String interCount;


    @SerializedName("nativeCount")
    private String nativeCount;

    @SerializedName("appOpenCount")
    private String appOpenCount;


    /**
     * These values are plain text too; this class sets no relation between them and the count keys
     * above, so both must be read and interpreted separately.
     */
    @SerializedName("beforeClickInter")
    private String beforeClickInter;

    @SerializedName("beforeClickNative")
    private String beforeClickNative;

    @SerializedName("isStartScreenOn")
    private String isStartScreenOn;



    @SerializedName("isToolBackOn")
    private String isToolBackOn;

    @SerializedName("isMobileBackOn")
    private String isMobileBackOn;





    @SerializedName("isBothAdidUse")
    private String isBothAdidUse;

    /**
     * The failover keys are independent text values. Nothing here stops both directions from being
     * set at once, so callers decide which check runs first.
     */
    @SerializedName("isAdMobFailedFbAdsOn")
    private String isAdMobFailedFbAdsOn;

    @SerializedName("isFbFailedAdmobAdsOn")
    private String isFbFailedAdmobAdsOn;

    @SerializedName("isOpenAdFailedShow")
    private String isOpenAdFailedShow;

    @SerializedName("isSplashAdmobFailedFbShow")
    private String isSplashAdmobFailedFbShow;

    @SerializedName("isSplashFbFailedAdmobShow")
    private String isSplashFbFailedAdmobShow;

    @SerializedName("isSplashOpenAdFailedInterestialShow")
    private String isSplashOpenAdFailedInterestialShow;


    // Native  part

    @SerializedName("isAdmobNativeFirst")
    private String isAdmobNativeFirst;

    /**
     * These native keys are separate from the isAdmobNativeFirst and isFBNativeFirst values. The
     * JSON may set both, neither or any mix, and this class accepts every combination unchanged.
     */
    @SerializedName("isAdmobFailedFbAdsOnNative")
    private String isAdmobFailedFbAdsOnNative;

    @SerializedName("isFbFailedAdmobAdsOnNative")
    private String isFbFailedAdmobAdsOnNative;

    @SerializedName("isFBNativeFirst")
    private String isFBNativeFirst;

    @SerializedName("isPreLoadNative")
    private String isPreLoadNative;



    //  Intrestial part

    @SerializedName("isAdmobIntrestialFirst")
    private String isAdmobIntrestialFirst;

    @SerializedName("isFbIntrestialFirst")
    private String isFbIntrestialFirst;

    /**
     * The preload switches for each ad format are independent keys; setting one has no effect on
     * the others here.
     */
    @SerializedName("isPreLoadInterestials")
    private String isPreLoadInterestials;



    //  Splash part

    @SerializedName("isSplashFbFirst")
    private String isSplashFbFirst;


    // FB Values part

    @SerializedName("fbNativeID")
    private String fbNativeID;






    @SerializedName("isFBInterestialAdsOn")
    private String isFBInterestialAdsOn;

    @SerializedName("isFBNativeAdsOn")
    private String isFBNativeAdsOn;

    @SerializedName("isPreLoadFbNative")
    private String isPreLoadFbNative;

    @SerializedName("isPreLoadFbInteretial")
    private String isPreLoadFbInteretial;

    @SerializedName("fbImpression")
    private String fbImpression;

    /**
     * Stored as text like every other field. Its unit is not fixed by this class, so any
     * conversion to a duration happens in the reader.
     */
    @SerializedName("fbInterestialsLoadtime")
    private String fbInterestialsLoadtime;

    @SerializedName("fbInterestialID")
    private String fbInterestialID;

    @SerializedName("fbNativeBannerID")
    private String fbNativeBannerID;


    /**
     * This accessor pair sits above its field. Java allows members in any order, and Gson binds
     * through the annotation on the field below, not through these methods.
     */
    public String getAddButtonColor() {
        return addButtonColor;
    }

    public void setAddButtonColor(String addButtonColor) {
        this.addButtonColor = addButtonColor;
    }

    /**
     * Raw text with no format check, so turning it into a color value, and handling null or a
     * malformed string, is up to the reader.
     */
    @SerializedName("addButtonColor")
    private String addButtonColor;

    @SerializedName("nativeImpression")
    private String nativeImpression;

    @SerializedName("interImpression")
    private String interImpression;

    @SerializedName("appOpenImpression")
    private String appOpenImpression;

    /**
     * The key is written "isexitNative" with a lower-case e, and the getter and setter copy that
     * casing in their names.
     */
    @SerializedName("isexitNative")
    private String isexitNative;

    /**
     * Returns null when the key was absent or the JSON gave null, since Gson only assigns fields
     * whose keys appear in the input.
     */
    public String getSuccess() {
        return Success;
    }

    /**
     * The parameter is lower-case while the field is capitalized, so this plain assignment reaches
     * the field. If both had the same name, the line would assign the parameter to itself and
     * leave the field unchanged.
     */
    public void setSuccess(String success) {
        Success = success;
    }

    /**
     * Returns the raw text. Callers that treat it as a switch should compare with equals, since ==
     * on Strings tests identity rather than content.
     */
    public String getIsAdsOn() {
        return isAdsOn;
    }

    public void setIsAdsOn(String isAdsOn) {
        this.isAdsOn = isAdsOn;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getSecBannerId() {
        return secBannerId;
    }

    public void setSecBannerId(String secBannerId) {
        this.secBannerId = secBannerId;
    }

    public String getInterstialId() {
        return interstialId;
    }

    public void setInterstialId(String interstialId) {
        this.interstialId = interstialId;
    }

    public String getSecInterstialId() {
        return secInterstialId;
    }

    public void setSecInterstialId(String secInterstialId) {
        this.secInterstialId = secInterstialId;
    }

    public String getNativeId() {
        return nativeId;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public String getSecNativeId() {
        return secNativeId;
    }

    public void setSecNativeId(String secNativeId) {
        this.secNativeId = secNativeId;
    }

    public String getAppopenId() {
        return appopenId;
    }

    public void setAppopenId(String appopenId) {
        this.appopenId = appopenId;
    }

    public String getSecAppopenId() {
        return secAppopenId;
    }

    public void setSecAppopenId(String secAppopenId) {
        this.secAppopenId = secAppopenId;
    }

    public String getIsBannerOn() {
        return isBannerOn;
    }

    public void setIsBannerOn(String isBannerOn) {
        this.isBannerOn = isBannerOn;
    }

    public String getIsInterOn() {
        return isInterOn;
    }

    public void setIsInterOn(String isInterOn) {
        this.isInterOn = isInterOn;
    }

    public String getIsNativeOn() {
        return isNativeOn;
    }

    public void setIsNativeOn(String isNativeOn) {
        this.isNativeOn = isNativeOn;
    }

    public String getIsOpenOn() {
        return isOpenOn;
    }

    public void setIsOpenOn(String isOpenOn) {
        this.isOpenOn = isOpenOn;
    }

    public String getIsSplashInterOn() {
        return isSplashInterOn;
    }

    public void setIsSplashInterOn(String isSplashInterOn) {
        this.isSplashInterOn = isSplashInterOn;
    }

    public String getIsSplashOpenOn() {
        return isSplashOpenOn;
    }

    public void setIsSplashOpenOn(String isSplashOpenOn) {
        this.isSplashOpenOn = isSplashOpenOn;
    }

    /**
     * Returns text, not an int. Integer.parseInt throws NumberFormatException for null or
     * non-numeric input, so callers should guard before parsing.
     */
    public String getInterCount() {
        return interCount;
    }

    /**
     * Overwrites the parsed value without validation, so a value set here must follow the same
     * text form that readers expect from the JSON.
     */
    public void setInterCount(String interCount) {
        this.interCount = interCount;
    }

    public String getNativeCount() {
        return nativeCount;
    }

    public void setNativeCount(String nativeCount) {
        this.nativeCount = nativeCount;
    }

    public String getAppOpenCount() {
        return appOpenCount;
    }

    public void setAppOpenCount(String appOpenCount) {
        this.appOpenCount = appOpenCount;
    }

    public String getBeforeClickInter() {
        return beforeClickInter;
    }

    public void setBeforeClickInter(String beforeClickInter) {
        this.beforeClickInter = beforeClickInter;
    }

    public String getBeforeClickNative() {
        return beforeClickNative;
    }

    public void setBeforeClickNative(String beforeClickNative) {
        this.beforeClickNative = beforeClickNative;
    }

    public String getIsSplashAdsDialogOn() {
        return isSplashAdsDialogOn;
    }

    public void setIsSplashAdsDialogOn(String isSplashAdsDialogOn) {
        this.isSplashAdsDialogOn = isSplashAdsDialogOn;
    }

    public String getIsStartScreenOn() {
        return isStartScreenOn;
    }

    public void setIsStartScreenOn(String isStartScreenOn) {
        this.isStartScreenOn = isStartScreenOn;
    }



    public String getIsToolBackOn() {
        return isToolBackOn;
    }

    public void setIsToolBackOn(String isToolBackOn) {
        this.isToolBackOn = isToolBackOn;
    }

    public String getIsMobileBackOn() {
        return isMobileBackOn;
    }

    public void setIsMobileBackOn(String isMobileBackOn) {
        this.isMobileBackOn = isMobileBackOn;
    }


    public String getIsBothAdidUse() {
        return isBothAdidUse;
    }

    public void setIsBothAdidUse(String isBothAdidUse) {
        this.isBothAdidUse = isBothAdidUse;
    }

    public String getIsAdMobFailedFbAdsOn() {
        return isAdMobFailedFbAdsOn;
    }

    public void setIsAdMobFailedFbAdsOn(String isAdMobFailedFbAdsOn) {
        this.isAdMobFailedFbAdsOn = isAdMobFailedFbAdsOn;
    }

    public String getIsFbFailedAdmobAdsOn() {
        return isFbFailedAdmobAdsOn;
    }

    public void setIsFbFailedAdmobAdsOn(String isFbFailedAdmobAdsOn) {
        this.isFbFailedAdmobAdsOn = isFbFailedAdmobAdsOn;
    }

    public String getIsOpenAdFailedShow() {
        return isOpenAdFailedShow;
    }

    public void setIsOpenAdFailedShow(String isOpenAdFailedShow) {
        this.isOpenAdFailedShow = isOpenAdFailedShow;
    }

    public String getIsSplashAdmobFailedFbShow() {
        return isSplashAdmobFailedFbShow;
    }

    public void setIsSplashAdmobFailedFbShow(String isSplashAdmobFailedFbShow) {
        this.isSplashAdmobFailedFbShow = isSplashAdmobFailedFbShow;
    }

    public String getIsSplashFbFailedAdmobShow() {
        return isSplashFbFailedAdmobShow;
    }

    public void setIsSplashFbFailedAdmobShow(String isSplashFbFailedAdmobShow) {
        this.isSplashFbFailedAdmobShow = isSplashFbFailedAdmobShow;
    }

    public String getIsSplashOpenAdFailedInterestialShow() {
        return isSplashOpenAdFailedInterestialShow;
    }

    public void setIsSplashOpenAdFailedInterestialShow(String isSplashOpenAdFailedInterestialShow) {
        this.isSplashOpenAdFailedInterestialShow = isSplashOpenAdFailedInterestialShow;
    }

    public String getIsAdmobNativeFirst() {
        return isAdmobNativeFirst;
    }

    public void setIsAdmobNativeFirst(String isAdmobNativeFirst) {
        this.isAdmobNativeFirst = isAdmobNativeFirst;
    }

    public String getIsAdmobFailedFbAdsOnNative() {
        return isAdmobFailedFbAdsOnNative;
    }

    public void setIsAdmobFailedFbAdsOnNative(String isAdmobFailedFbAdsOnNative) {
        this.isAdmobFailedFbAdsOnNative = isAdmobFailedFbAdsOnNative;
    }

    public String getIsFbFailedAdmobAdsOnNative() {
        return isFbFailedAdmobAdsOnNative;
    }

    public void setIsFbFailedAdmobAdsOnNative(String isFbFailedAdmobAdsOnNative) {
        this.isFbFailedAdmobAdsOnNative = isFbFailedAdmobAdsOnNative;
    }

    public String getIsFBNativeFirst() {
        return isFBNativeFirst;
    }

    public void setIsFBNativeFirst(String isFBNativeFirst) {
        this.isFBNativeFirst = isFBNativeFirst;
    }

    public String getIsPreLoadNative() {
        return isPreLoadNative;
    }

    public void setIsPreLoadNative(String isPreLoadNative) {
        this.isPreLoadNative = isPreLoadNative;
    }

    public String getIsAdmobIntrestialFirst() {
        return isAdmobIntrestialFirst;
    }

    public void setIsAdmobIntrestialFirst(String isAdmobIntrestialFirst) {
        this.isAdmobIntrestialFirst = isAdmobIntrestialFirst;
    }

    public String getIsFbIntrestialFirst() {
        return isFbIntrestialFirst;
    }

    public void setIsFbIntrestialFirst(String isFbIntrestialFirst) {
        this.isFbIntrestialFirst = isFbIntrestialFirst;
    }

    public String getIsPreLoadInterestials() {
        return isPreLoadInterestials;
    }

    public void setIsPreLoadInterestials(String isPreLoadInterestials) {
        this.isPreLoadInterestials = isPreLoadInterestials;
    }

    public String getIsSplashFbFirst() {
        return isSplashFbFirst;
    }

    public void setIsSplashFbFirst(String isSplashFbFirst) {
        this.isSplashFbFirst = isSplashFbFirst;
    }

    public String getFbNativeID() {
        return fbNativeID;
    }

    public void setFbNativeID(String fbNativeID) {
        this.fbNativeID = fbNativeID;
    }

    public String getIsFBInterestialAdsOn() {
        return isFBInterestialAdsOn;
    }

    public void setIsFBInterestialAdsOn(String isFBInterestialAdsOn) {
        this.isFBInterestialAdsOn = isFBInterestialAdsOn;
    }

    public String getIsFBNativeAdsOn() {
        return isFBNativeAdsOn;
    }

    public void setIsFBNativeAdsOn(String isFBNativeAdsOn) {
        this.isFBNativeAdsOn = isFBNativeAdsOn;
    }

    public String getIsPreLoadFbNative() {
        return isPreLoadFbNative;
    }

    public void setIsPreLoadFbNative(String isPreLoadFbNative) {
        this.isPreLoadFbNative = isPreLoadFbNative;
    }

    public String getIsPreLoadFbInteretial() {
        return isPreLoadFbInteretial;
    }

    public void setIsPreLoadFbInteretial(String isPreLoadFbInteretial) {
        this.isPreLoadFbInteretial = isPreLoadFbInteretial;
    }

    public String getFbImpression() {
        return fbImpression;
    }

    public void setFbImpression(String fbImpression) {
        this.fbImpression = fbImpression;
    }

    /**
     * Hands back the load time exactly as received, so a value such as "5" stays a String until
     * the caller converts it.
     */
    public String getFbInterestialsLoadtime() {
        return fbInterestialsLoadtime;
    }

    public void setFbInterestialsLoadtime(String fbInterestialsLoadtime) {
        this.fbInterestialsLoadtime = fbInterestialsLoadtime;
    }

    public String getFbInterestialID() {
        return fbInterestialID;
    }

    public void setFbInterestialID(String fbInterestialID) {
        this.fbInterestialID = fbInterestialID;
    }

    public String getFbNativeBannerID() {
        return fbNativeBannerID;
    }

    public void setFbNativeBannerID(String fbNativeBannerID) {
        this.fbNativeBannerID = fbNativeBannerID;
    }

    public String getNativeImpression() {
        return nativeImpression;
    }

    public void setNativeImpression(String nativeImpression) {
        this.nativeImpression = nativeImpression;
    }

    public String getInterImpression() {
        return interImpression;
    }

    public void setInterImpression(String interImpression) {
        this.interImpression = interImpression;
    }

    public String getAppOpenImpression() {
        return appOpenImpression;
    }

    public void setAppOpenImpression(String appOpenImpression) {
        this.appOpenImpression = appOpenImpression;
    }

    /**
     * As with every getter here, the result is whatever text Gson read for the key, or null if the
     * key was missing.
     */
    public String getIsexitNative() {
        return isexitNative;
    }

    /**
     * Like every setter in this class, this only replaces the field. It does not serialize or
     * notify anything, so the change is seen only through this same instance.
     */
    public void setIsexitNative(String isexitNative) {
        this.isexitNative = isexitNative;
    }
}
