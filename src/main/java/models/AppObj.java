/*
 * Holds one user's session, profile, tutor records and saved search filters as a Realm object, so
 * they persist between launches. The constructor fills every text field with an empty or
 * placeholder string, creates empty child lists and a fresh subscription, and fixes the primary
 * key at 1. setLogin is the one method with logic: passing false resets session, profile and
 * filter state to the constructor's defaults and empties the child lists in place. Every other
 * member reads or writes a single field. On a managed instance, Realm requires each setter,
 * including setLogin, to run inside a write transaction.
 */
package models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject makes Realm persist each non-static field as a column and the RealmList
 * fields as links to other Realm objects.
 */
public class AppObj extends RealmObject {
    /**
     * Only one row can exist per key value, and the constructor always sets this to 1, so
     * default-built instances all refer to the same record.
     */
    @PrimaryKey
    private int objectId;
    private boolean login;
    private boolean student;
    private boolean profileCompleted;
    private boolean fromFacebook;
    private boolean messageFromTutor;
    private boolean dralavik_tested;
    private boolean is_basic_plan;
    private boolean valid_tutor;
    /**
     * Neither the constructor nor setLogin(false) sets this, so it stays null on a new object
     * until setRenewalDate is called.
     */
    private String renewal_date;
    private boolean test_passed;
    private boolean taken_test;
    private boolean moderated;
    private boolean restricted;
    /**
     * The constructor does not set this, so it is null on a new object, but it becomes "" after
     * setLogin(false).
     */
    private String free_call_time;
    private String userId;
    private String authToken;
    private String name;
    private String email;
    private String gender;
    private String phone;
    private String timeZone;
    private String city;
    private String country;
    private String userImage;
    private String birthDate;
    private String address;
    private String sect;
    private String fiqah;
    private String recitation_video_url;
    private String recitation_audio_url;
    private String summary;
    private String rate;
    private String preferredGender;
    private String preferredHourlyRate;
    /**
     * Both strings are set to "" by the constructor and again on logout. Nothing here keeps them
     * in step with each other.
     */
    private String languages,languagesShow;
    private String skills;
    /**
     * These four lists must stay non-null, because setLogin(false) calls clear() on each without
     * checking.
     */
    private RealmList<TutorCertification> certificationsList;
    private RealmList<TutorIjazah> ijazahList;
    private RealmList<TutorHistory> emplyementHistoryList;
    private RealmList<TutorSchedule> schedulesList;


    /**
     * Despite the names, these filter values are stored as single strings, not arrays.
     */
    private String filterStatusArray;
    private String filterSkillsArray;
    private String filterLanguagesArray;
    private String filterGenderArray;
    /**
     * Together these form an hourly-rate range. It defaults to 0 to 25, and logout restores the
     * same pair, but no check keeps start at or below end.
     */
    private int filterHourlyRateStart,filterHourlyRateEnd;
    private String filterFeedbackRatingArray;
    private String filterCountry;
    private String filterTimeZone;
    private boolean filterIjazah;
    private boolean filterMatchStudent;
    private String filterDate;
    private String filterTime;

    /**
     * Must be non-null when setLogin(false) runs, since logout calls setSubscribed on it directly.
     */
    private AppStudentSubscription subscriptionO;

    /**
     * Logout does not touch this, email, rememberMe, valid_tutor or renewal_date, so those values
     * survive setLogin(false).
     */
    private String password;
    private boolean rememberMe;
    private boolean canShowArabicKeyboardMessage;
    private boolean canShowFilterMessage;
    private String referralToken;


    /**
     * Realm model classes need a public no-argument constructor, and this one also sets every
     * default. login and the other unset booleans keep Java's default of false.
     */
    public AppObj() {
        setObjectId(1);
        setCanShowArabicKeyboardMessage(true);
        setCanShowFilterMessage(true);
        setRememberMe(false);
        // Starting text fields at "" rather than null lets callers read them without null checks,
        // except for the fields this constructor skips.
        setUserId("");
        setAuthToken("");
        setName("");
        setEmail("");
        setPassword("");
        setGender("");
        setPhone("");
        setTimeZone("");
        setCity("");
        setCountry("");
        setUserImage("");
        setBirthDate("");
        setAddress("");
        setSect("");
        // Unlike the other text fields, fiqah, filterCountry and filterTimeZone default to fixed
        // literal strings. Logout writes back the identical literals, so a comparison against them
        // treats a fresh object and a logged-out one the same way.
        setFiqah("Select fiqah");
        setRecitation_video_url("");
        setRecitation_audio_url("");
        setSummary("");
        setRate("");
        setPreferredGender("");
        setPreferredHourlyRate("");
        setLanguages("");
        setLanguagesShow("");
        setSkills("");
        // Each list starts as a new unmanaged RealmList, so a new object never returns null from
        // the list getters.
        setCertificationsList(new RealmList<TutorCertification>());
        setIjazahList(new RealmList<TutorIjazah>());
        setEmplyementHistoryList(new RealmList<TutorHistory>());
        setSchedulesList(new RealmList<TutorSchedule>());

        setFilterStatusArray("");
        setFilterSkillsArray("");
        setFilterLanguagesArray("");
        setFilterGenderArray("");
        // Same defaults as the reset in setLogin. If either is changed, the other must be changed
        // to match, or a fresh object and a logged-out one will differ.
        setFilterHourlyRateStart(0);
        setFilterHourlyRateEnd(25);
        setFilterFeedbackRatingArray("");
        setFilterCountry("Select country");
        setFilterTimeZone("Select timezone");
        setFilterDate("");
        setFilterTime("");
        setReferralToken("");
        setFilterIjazah(false);
        // filterMatchStudent is the only filter flag that defaults to true. filterIjazah defaults
        // to false.
        setFilterMatchStudent(true);

        // The subscription object is created here so that setLogin(false) can call into it without
        // a null check.
        setSubscriptionO(new AppStudentSubscription());
    }



    /**
     * Passing true only stores the flag and leaves every other field as it is. Passing false
     * stores the flag and then resets the session, profile and filter fields listed below. Calling
     * with false more than once is harmless, because each step sets a fixed value or empties a
     * list.
     */
    public void setLogin(boolean login) {
        this.login = login;
        if(!login){
            setStudent(false);
            setProfileCompleted(false);
            setFromFacebook(false);
            setMessageFromTutor(false);
            setDralavik_tested(false);
            setTest_passed(false);
            setTaken_test(false);
            setModerated(false);
            setRestricted(false);
            // The basic-plan flag is cleared here, but valid_tutor has no matching reset.
            set_is_basic_plan(false);
            // Logout sets both message flags back to true, the same as the constructor, so those
            // messages can show again for the next user.
            setCanShowArabicKeyboardMessage(true);
            setCanShowFilterMessage(true);

            // Unlike the constructor, this step sets free_call_time to "", so after logout it
            // reads "" instead of null.
            setFree_call_time("");
            setUserId("");
            setAuthToken("");
            setName("");
            setGender("");
            setPhone("");
            setTimeZone("");
            setCity("");
            setCountry("");
            setUserImage("");
            setBirthDate("");
            setAddress("");
            setSect("");
            // Restores the same placeholder literal the constructor uses, not an empty string.
            setFiqah("Select fiqah");
            setRecitation_video_url("");
            setRecitation_audio_url("");
            setSummary("");
            setRate("");
            setPreferredGender("");
            setPreferredHourlyRate("");
            setLanguages("");
            setLanguagesShow("");
            setSkills("");

            setFilterStatusArray("");
            setFilterSkillsArray("");
            setFilterLanguagesArray("");
            setFilterGenderArray("");
            // Restores the default 0 to 25 hourly-rate range.
            setFilterHourlyRateStart(0);
            setFilterHourlyRateEnd(25);
            setFilterFeedbackRatingArray("");
            setFilterCountry("Select country");
            setFilterTimeZone("Select timezone");
            setFilterIjazah(false);
            setFilterMatchStudent(true);
            setFilterDate("");
            setFilterTime("");
            setReferralToken("");

            // The existing lists are emptied in place rather than replaced with new instances. On
            // a managed object, clear() removes the links from this record but does not delete the
            // linked objects from Realm.
            getCertificationsList().clear();
            getIjazahList().clear();
            getEmplyementHistoryList().clear();
            getSchedulesList().clear();

            // The subscription is turned off by calling into it, with null as the second argument.
            // The subscription object itself is kept, not replaced.
            getSubscriptionO().setSubscribed(false,null);
        }
    }

    public int getObjectId() {
        return objectId;
    }

    /**
     * Changing this on an object Realm already manages would alter its primary key, and Realm does
     * not allow that.
     */
    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isStudent() {
        return student;
    }

    public void setStudent(boolean student) {
        this.student = student;
    }

    public boolean isProfileCompleted() {
        return profileCompleted;
    }

    public void setProfileCompleted(boolean profileCompleted) {
        this.profileCompleted = profileCompleted;
    }

    public boolean isFromFacebook() {
        return fromFacebook;
    }

    public void setFromFacebook(boolean fromFacebook) {
        this.fromFacebook = fromFacebook;
    }

    public boolean isMessageFromTutor() {
        return messageFromTutor;
    }

    public void setMessageFromTutor(boolean messageFromTutor) {
        this.messageFromTutor = messageFromTutor;
    }

    public boolean isDralavik_tested() {
        return dralavik_tested;
    }

    /**
     * Named without the usual get/is prefix, and paired with set_is_basic_plan, so code that
     * expects standard bean accessor names will not find these two.
     */
    public boolean is_basic_plan() {
        return is_basic_plan;
    }

    public void setDralavik_tested(boolean dralavik_tested) {
        this.dralavik_tested = dralavik_tested;
    }

    public void set_is_basic_plan(boolean is_basic_plan) {
        this.is_basic_plan = is_basic_plan;
    }

    /**
     * The only accessor for this flag besides isValid_tutor, which sits at the end of the class.
     */
    public void set_valid_tutor(boolean valid_tutor) {
        this.valid_tutor = valid_tutor;
    }

    /**
     * The setter is named setRenewalDate and the getter getRenewal_date. Both use the renewal_date
     * field.
     */
    public void setRenewalDate(String renewal_date){this.renewal_date=renewal_date;}

    public String getRenewal_date(){return renewal_date;}

    public boolean isTest_passed() {
        return test_passed;
    }

    public void setTest_passed(boolean test_passed) {
        this.test_passed = test_passed;
    }

    public boolean isTaken_test() {
        return taken_test;
    }

    public void setTaken_test(boolean taken_test) {
        this.taken_test = taken_test;
    }

    public boolean isModerated() {
        return moderated;
    }

    public void setModerated(boolean moderated) {
        this.moderated = moderated;
    }

    public boolean isRestricted() {
        return restricted;
    }

    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
    }

    public String getFree_call_time() {
        return free_call_time;
    }

    public void setFree_call_time(String free_call_time) {
        this.free_call_time = free_call_time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSect() {
        return sect;
    }

    public void setSect(String sect) {
        this.sect = sect;
    }

    public String getFiqah() {
        return fiqah;
    }

    public void setFiqah(String fiqah) {
        this.fiqah = fiqah;
    }

    public String getRecitation_video_url() {
        return recitation_video_url;
    }

    public void setRecitation_video_url(String recitation_video_url) {
        this.recitation_video_url = recitation_video_url;
    }

    public String getRecitation_audio_url() {
        return recitation_audio_url;
    }

    public void setRecitation_audio_url(String recitation_audio_url) {
        this.recitation_audio_url = recitation_audio_url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getPreferredGender() {
        return preferredGender;
    }

    public void setPreferredGender(String preferredGender) {
        this.preferredGender = preferredGender;
    }

    public String getPreferredHourlyRate() {
        return preferredHourlyRate;
    }

    public void setPreferredHourlyRate(String preferredHourlyRate) {
        this.preferredHourlyRate = preferredHourlyRate;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getLanguagesShow(){
        return languagesShow;
    }

    public void setLanguagesShow(String languagesShow){
        this.languagesShow=languagesShow;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    /**
     * Returns the list instance itself, not a copy, so adding or removing items through it changes
     * this object's data directly. On a managed object that also requires a write transaction.
     */
    public RealmList<TutorCertification> getCertificationsList() {
        return certificationsList;
    }

    public void setCertificationsList(RealmList<TutorCertification> certificationsList) {
        this.certificationsList = certificationsList;
    }

    public RealmList<TutorIjazah> getIjazahList() {
        return ijazahList;
    }

    public void setIjazahList(RealmList<TutorIjazah> ijazahList) {
        this.ijazahList = ijazahList;
    }

    public RealmList<TutorHistory> getEmplyementHistoryList() {
        return emplyementHistoryList;
    }

    public void setEmplyementHistoryList(RealmList<TutorHistory> emplyementHistoryList) {
        this.emplyementHistoryList = emplyementHistoryList;
    }

    public RealmList<TutorSchedule> getSchedulesList() {
        return schedulesList;
    }

    public void setSchedulesList(RealmList<TutorSchedule> schedulesList) {
        this.schedulesList = schedulesList;
    }


    public String getFilterStatusArray() {
        return filterStatusArray;
    }

    public void setFilterStatusArray(String filterStatusArray) {
        this.filterStatusArray = filterStatusArray;
    }

    public boolean isFilterIjazah() {
        return filterIjazah;
    }

    public void setFilterIjazah(boolean filterIjazah) {
        this.filterIjazah = filterIjazah;
    }

    public String getFilterSkillsArray() {
        return filterSkillsArray;
    }

    public boolean isFilterMatchStudent() {
        return filterMatchStudent;
    }

    public void setFilterMatchStudent(boolean filterMatchStudent) {
        this.filterMatchStudent = filterMatchStudent;
    }

    public void setFilterSkillsArray(String filterSkillsArray) {
        this.filterSkillsArray = filterSkillsArray;
    }

    public String getFilterLanguagesArray() {
        return filterLanguagesArray;
    }

    public void setFilterLanguagesArray(String filterLanguagesArray) {
        this.filterLanguagesArray = filterLanguagesArray;
    }

    public String getFilterGenderArray() {
        return filterGenderArray;
    }

    public void setFilterGenderArray(String filterGenderArray) {
        this.filterGenderArray = filterGenderArray;
    }

    public int getFilterHourlyRateStart() {
        return filterHourlyRateStart;
    }

    public void setFilterHourlyRateStart(int filterHourlyRateStart) {
        this.filterHourlyRateStart = filterHourlyRateStart;
    }

    public int getFilterHourlyRateEnd() {
        return filterHourlyRateEnd;
    }

    public void setFilterHourlyRateEnd(int filterHourlyRateEnd) {
        this.filterHourlyRateEnd = filterHourlyRateEnd;
    }

    public String getFilterFeedbackRatingArray() {
        return filterFeedbackRatingArray;
    }

    public void setFilterFeedbackRatingArray(String filterFeedbackRatingArray) {
        this.filterFeedbackRatingArray = filterFeedbackRatingArray;
    }

    public String getFilterCountry() {
        return filterCountry;
    }

    public void setFilterCountry(String filterCountry) {
        this.filterCountry = filterCountry;
    }

    public String getFilterTimeZone() {
        return filterTimeZone;
    }

    public void setFilterTimeZone(String filterTimeZone) {
        this.filterTimeZone = filterTimeZone;
    }

    public String getFilterDate() {
        return filterDate;
    }

    public void setFilterDate(String filterDate) {
        this.filterDate = filterDate;
    }

    public String getFilterTime() {
        return filterTime;
    }

    public void setFilterTime(String filterTime) {
        this.filterTime = filterTime;
    }

    public AppStudentSubscription getSubscriptionO() {
        return subscriptionO;
    }

    /**
     * Passing null here would make the next setLogin(false) throw a NullPointerException.
     */
    public void setSubscriptionO(AppStudentSubscription subscriptionO) {
        this.subscriptionO = subscriptionO;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stored as given, with no change. Logout keeps it, which the rememberMe flag can rely on.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    /**
     * Defaults to false and is not reset by setLogin(false).
     */
    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public boolean isCanShowArabicKeyboardMessage() {
        return canShowArabicKeyboardMessage;
    }

    public void setCanShowArabicKeyboardMessage(boolean canShowArabicKeyboardMessage) {
        this.canShowArabicKeyboardMessage = canShowArabicKeyboardMessage;
    }

    public boolean isCanShowFilterMessage() {
        return canShowFilterMessage;
    }

    public void setCanShowFilterMessage(boolean canShowFilterMessage) {
        this.canShowFilterMessage = canShowFilterMessage;
    }

    public String getReferralToken() {
        return referralToken;
    }

    public void setReferralToken(String referralToken) {
        this.referralToken = referralToken;
    }

    /**
     * Reads the flag set by set_valid_tutor. A new object returns false, and logout does not reset
     * it.
     */
    public boolean isValid_tutor() {
        return valid_tutor;
    }
}
