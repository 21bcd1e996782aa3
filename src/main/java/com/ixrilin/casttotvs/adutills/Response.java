package com.ixrilin.casttotvs.adutills;

import com.ixrilin.casttotvs.ru1;

/**
 * Plain holder of ad settings: one String field per annotated key, with a getter and a setter for
 * each. No field has an initializer and no constructor is declared, so every value stays null
 * until something assigns it. Callers must be ready for null from every getter. Flags and counts
 * are both stored as text, and this class never converts or validates them.
 */
public class Response {

    /**
     * Each annotation string is spelled exactly like the field it marks, including the capital S
     * here. Renaming a field in Java does not change its string, so the two only stay equal if the
     * string is edited as well.
     */
    @ru1("Success")
    private String Success;

    @ru1("isAdsOn")
    private String isAdsOn;


    // banner
    @ru1("bannerId")
    private String bannerId;

    /**
     * Each sec-prefixed ID pairs with the field above it by name only; both are set and read
     * separately, and either may be null while the other is not.
     */
    @ru1("secBannerId")
    private String secBannerId;

    @ru1("interstialId")
    private String interstialId;

    @ru1("secInterstialId")
    private String secInterstialId;

    @ru1("nativeId")
    private String nativeId;

    @ru1("secNativeId")
    private String secNativeId;


    @ru1("appopenId")
    private String appopenId;

    @ru1("secAppopenId")
    private String secAppopenId;

    @ru1("isBannerOn")
    private String isBannerOn;

    @ru1("isInterOn")
    private String isInterOn;



    @ru1("isNativeOn")
    private String isNativeOn;

    @ru1("isOpenOn")
    private String isOpenOn;




    @ru1("isSplashInterOn")
    private String isSplashInterOn;

    @ru1("isSplashOpenOn")
    private String isSplashOpenOn;

    @ru1("isSplashAdsDialogOn")
    private String isSplashAdsDialogOn;


    /**
     * This count and the two below are text, not numbers. Reading one as an int must cope with
     * null, empty and non-digit values, none of which are rejected here.
     */
    @ru1("interCount")
    private String interCount;


    @ru1("nativeCount")
    private String nativeCount;

    @ru1("appOpenCount")
    private String appOpenCount;


    /**
     * Also text, with no range or sign enforced on either of these two values.
     */
    @ru1("beforeClickInter")
    private String beforeClickInter;

    @ru1("beforeClickNative")
    private String beforeClickNative;

    @ru1("isStartScreenOn")
    private String isStartScreenOn;



    @ru1("isToolBackOn")
    private String isToolBackOn;

    @ru1("isMobileBackOn")
    private String isMobileBackOn;





    @ru1("isBothAdidUse")
    private String isBothAdidUse;

    @ru1("isAdMobFailedFbAdsOn")
    private String isAdMobFailedFbAdsOn;

    @ru1("isFbFailedAdmobAdsOn")
    private String isFbFailedAdmobAdsOn;

    @ru1("isOpenAdFailedShow")
    private String isOpenAdFailedShow;

    @ru1("isSplashAdmobFailedFbShow")
    private String isSplashAdmobFailedFbShow;

    @ru1("isSplashFbFailedAdmobShow")
    private String isSplashFbFailedAdmobShow;

    @ru1("isSplashOpenAdFailedInterestialShow")
    private String isSplashOpenAdFailedInterestialShow;


    // Native  part

    @ru1("isAdmobNativeFirst")
    private String isAdmobNativeFirst;

    @ru1("isAdmobFailedFbAdsOnNative")
    private String isAdmobFailedFbAdsOnNative;

    @ru1("isFbFailedAdmobAdsOnNative")
    private String isFbFailedAdmobAdsOnNative;

    /**
     * Stored independently of isAdmobNativeFirst; nothing here keeps the two from holding the same
     * value at once.
     */
    @ru1("isFBNativeFirst")
    private String isFBNativeFirst;

    @ru1("isPreLoadNative")
    private String isPreLoadNative;



    //  Intrestial part

    @ru1("isAdmobIntrestialFirst")
    private String isAdmobIntrestialFirst;

    /**
     * Stored independently of isAdmobIntrestialFirst; both can hold the same value, and this class
     * does not choose between them.
     */
    @ru1("isFbIntrestialFirst")
    private String isFbIntrestialFirst;

    @ru1("isPreLoadInterestials")
    private String isPreLoadInterestials;



    //  Splash part

    @ru1("isSplashFbFirst")
    private String isSplashFbFirst;


    // FB Values part

    @ru1("fbNativeID")
    private String fbNativeID;






    @ru1("isFBInterestialAdsOn")
    private String isFBInterestialAdsOn;

    @ru1("isFBNativeAdsOn")
    private String isFBNativeAdsOn;

    @ru1("isPreLoadFbNative")
    private String isPreLoadFbNative;

    @ru1("isPreLoadFbInteretial")
    private String isPreLoadFbInteretial;

    /**
     * The impression fields here and further down are text as well. This class does not check them
     * against the count fields or against each other.
     */
    @ru1("fbImpression")
    private String fbImpression;

    /**
     * A load time kept as text, with no unit stated or checked in this class.
     */
    @ru1("fbInterestialsLoadtime")
    private String fbInterestialsLoadtime;

    @ru1("fbInterestialID")
    private String fbInterestialID;

    @ru1("fbNativeBannerID")
    private String fbNativeBannerID;


    /**
     * These accessors sit above the field they use. Java resolves field references in method
     * bodies regardless of declaration order, so moving the field does not affect them.
     */
    public String getAddButtonColor() {
        return addButtonColor;
    }

    public void setAddButtonColor(String addButtonColor) {
        this.addButtonColor = addButtonColor;
    }

    /**
     * Declared after its accessors, unlike the other fields; its position changes nothing about
     * how it is read or written.
     */
    @ru1("addButtonColor")
    private String addButtonColor;

    @ru1("nativeImpression")
    private String nativeImpression;

    @ru1("interImpression")
    private String interImpression;

    @ru1("appOpenImpression")
    private String appOpenImpression;

    /**
     * The lowercase e after "is" makes the accessors getIsexitNative and setIsexitNative, so
     * callers must use that exact spelling.
     */
    @ru1("isexitNative")
    private String isexitNative;

    public String getSuccess() {
        return Success;
    }

    /**
     * The parameter starts lowercase and the field starts with a capital, so the bare assignment
     * reaches the field without needing this.
     */
    public void setSuccess(String success) {
        Success = success;
    }

    /**
     * Getters for the is-prefixed fields are named getIs... and return the raw String, not a
     * boolean. Comparing the text against an expected value is left to the caller.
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

    public String getInterCount() {
        return interCount;
    }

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

    public String getIsexitNative() {
        return isexitNative;
    }

    public void setIsexitNative(String isexitNative) {
        this.isexitNative = isexitNative;
    }
}
