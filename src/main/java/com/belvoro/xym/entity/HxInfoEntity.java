/*
 * Holds one record as private fields, each reached only through a plain getter and setter pair
 * that returns or overwrites the field with no check or conversion. Most fields are String,
 * including flags and dates, and the rest are int or double, so any parsing, rounding or range
 * checking happens in the code that fills or reads them. No method reads one field to set another,
 * so every field changes on its own. The class declares no constructor, so instances come from the
 * implicit public no-argument one with every field at its Java default: null for String, 0 for int
 * and 0.0 for double.
 */
package com.belvoro.xym.entity;

/**
 * Nothing here is synchronized or volatile, so an instance filled on one thread and read on
 * another must be handed over through something that publishes it safely, such as a concurrent
 * queue.
 */
public class HxInfoEntity {

    /**
     * The JavaBeans naming rule leaves a name whose first two letters are capitals unchanged, so
     * getID and setID expose a property called ID, not id; tools that look properties up by name
     * must use that spelling.
     */
    private String ID;
    /**
     * Kept as text with no format enforced; two such strings compare in time order only when both
     * share one fixed-width, largest-unit-first layout, since as text "9" sorts after "10".
     */
    private String createDate;
    /**
     * parentIds, parentList and parentId further down are three separate fields; setting one
     * leaves the others as they were, and nothing here splits or joins their contents.
     */
    private String parentIds;
    private String name;
    /**
     * An int that starts at 0, so an instance whose sort was never set cannot be told apart from
     * one set to 0, and a negative value is stored as given.
     */
    private int sort;
    private String nickName;
    private String parentList;
    private String photo;
    /**
     * Held as text, unlike the int counters further down; a caller that does arithmetic on it must
     * parse it first, and Integer.parseInt throws NumberFormatException on null or on non-digit
     * text such as "abc".
     */
    private String sendCount;
    private String file;
    private String phoneNumber;
    /**
     * Kept as a string, so leading zeros in a code such as 007 survive, which an int field would
     * drop.
     */
    private String invitNum;
    private String position;
    private String department;
    private String role;
    private String positionLabel;
    private String departmentLabel;
    private String roleLabel;
    private String personalProfile;
    private String educationalBackground;
    /**
     * A whole int with default 0, unlike the String fields around it that default to null, so an
     * unset value reads back as 0 rather than null.
     */
    private int workingLife;
    /**
     * teamNum and the three numbered team fields below are separate strings; no method adds or
     * compares them, so each reads back only what was last set into it.
     */
    private String teamNum;
    private String firstTeamNum;
    private String secondTeamNum;
    private String thirdTeamNum;

    /**
     * Each score in this group comes with a Base twin and an api-prefixed twin, and the class only
     * stores all of them; no method blends, clamps or averages them, so a star of 7.5 or -1 is
     * kept as given.
     */
    private int cases;
    private double specialtyStar;
    private double effectStar;
    private double serviceStar;
    private int apicases;
    private double apispecialtyStar;
    private double apieffectStar;
    private double apiserviceStar;
    private double apievalStar;
    private int caseBase;
    private double specialtyStarBase;
    private double effectStarBase;
    private double serviceStarBase;
    /**
     * commentNum, commentBase and apicomment are independent ints; int arithmetic wraps, so a
     * caller adding 1 to 2147483647 gets -2147483648 before the value is ever set here.
     */
    private int commentNum;
    private int commentBase;
    private int apicomment;

    private String username;
    /**
     * Kept as the exact text passed to setPassword; the class neither transforms nor compares it,
     * and the same holds for payPassword, newPassword and rePassword.
     */
    private String password;
    private String birth;
    private String sex;
    private String chooseAge;
    private String sign;
    private String memberLevel;
    private String memberLevelLabel;
    private String type;
    private String honor;
    /**
     * Every is-prefixed flag is a String, not a boolean, so it has no fixed set of values and is
     * null until set; a test written as "expected".equals(getIsTop()) stays false on null where
     * getIsTop().equals(...) would throw NullPointerException.
     */
    private String isTop;
    private String isRecommend;
    private String isMember;
    private String isImprove;
    private String isBackstage;
    private String isFreeze;
    private String isDistribut;
    private String isDisabled;
    private String isSend;
    private String isLogin;
    /**
     * Money amounts in this class are binary doubles with no currency scale, so a caller that adds
     * 0.1 and 0.2 and stores the sum here gets back 0.30000000000000004; any rounding to cents is
     * up to the caller.
     */
    private double balance;
    private String payPassword;
    /**
     * These four totals sit side by side; no method derives totalDoneMoney or allDoneMoney from
     * the others, so each holds only what its own setter was given.
     */
    private double doneMoney;
    private double allDoneMoney;
    private double personDoneMoney;
    private double totalDoneMoney;
    /**
     * The four skill fields are plain strings with no shared format check; nothing here parses a
     * list out of skillInProList or keeps skillInProId in step with skillInproidIds.
     */
    private String skillInProId;
    private String skillInid;
    private String skillInProList;
    private String skillInproidIds;
    /**
     * An int, so its range ends at 2147483647; the setter takes any int, negatives included.
     */
    private int integral;
    private String weichatId;
    private String qqId;
    private String photoAlbum;
    private String weixinName;
    private String weixinNumber;
    private String qqName;
    private String qqNumber;
    private String job;
    /**
     * fansNumber is an int while exposeNumber just below is a String, so the two are read and
     * compared in different ways even though they sit together.
     */
    private int fansNumber;
    private String exposeNumber;

    private int followNumber;
    /**
     * Coordinates are text; turning them into numbers with Double.parseDouble throws
     * NumberFormatException on malformed text and NullPointerException on null, which is their
     * value until set.
     */
    private String longitude;
    private String latitude;
    private String areaCode;
    private String areaName;
    /**
     * beginCreateDate and endCreateDate are independent of createDate and of each other; nothing
     * checks that one comes before the other.
     */
    private String beginCreateDate;
    private String endCreateDate;
    private String firstId;
    private String biaoqian;
    /**
     * These activity counters are ints that start at 0, so an instance built without them reports
     * zero for each rather than null.
     */
    private int zanCount;
    private int commentCount;
    private int diaryCount;
    private int noteCount;
    private int rewardCount;
    private int messageCount;
    private int orderCount;
    private double doneOrderMoney;

    private String isLimit;

    /**
     * Each of these strings is stored on its own; the class never compares newPassword with
     * rePassword or ties baseUser, userRe and customerUser to one another.
     */
    private String baseUser;
    private String newPassword;
    private String rePassword;
    private String isFollowre;
    private String docId;
    private String userRe;
    private String customerUser;
    private String distributorTime;
    private String huanxinId;

    /**
     * Team and personal order amounts are separate doubles; no method sums preOrderMoney into
     * teamPreOrderMoney, so callers that need both must set both.
     */
    private double teamPreOrderMoney;
    private double teamDoneOrderMoney;
    private double preOrderMoney;

    private String parentId;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getParentIds() {
        return parentIds;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    /**
     * Returns the stored reference itself; since String is immutable, a caller cannot change the
     * field through it, only by calling setName again.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getParentList() {
        return parentList;
    }

    public void setParentList(String parentList) {
        this.parentList = parentList;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getSendCount() {
        return sendCount;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getInvitNum() {
        return invitNum;
    }

    public void setInvitNum(String invitNum) {
        this.invitNum = invitNum;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPositionLabel() {
        return positionLabel;
    }

    public void setPositionLabel(String positionLabel) {
        this.positionLabel = positionLabel;
    }

    public String getDepartmentLabel() {
        return departmentLabel;
    }

    public void setDepartmentLabel(String departmentLabel) {
        this.departmentLabel = departmentLabel;
    }

    public String getRoleLabel() {
        return roleLabel;
    }

    public void setRoleLabel(String roleLabel) {
        this.roleLabel = roleLabel;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public String getEducationalBackground() {
        return educationalBackground;
    }

    public void setEducationalBackground(String educationalBackground) {
        this.educationalBackground = educationalBackground;
    }

    public int getWorkingLife() {
        return workingLife;
    }

    public void setWorkingLife(int workingLife) {
        this.workingLife = workingLife;
    }

    public String getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(String teamNum) {
        this.teamNum = teamNum;
    }

    public String getFirstTeamNum() {
        return firstTeamNum;
    }

    public void setFirstTeamNum(String firstTeamNum) {
        this.firstTeamNum = firstTeamNum;
    }

    public String getSecondTeamNum() {
        return secondTeamNum;
    }

    public void setSecondTeamNum(String secondTeamNum) {
        this.secondTeamNum = secondTeamNum;
    }

    public String getThirdTeamNum() {
        return thirdTeamNum;
    }

    public void setThirdTeamNum(String thirdTeamNum) {
        this.thirdTeamNum = thirdTeamNum;
    }

    public int getCases() {
        return cases;
    }

    public void setCases(int cases) {
        this.cases = cases;
    }

    public double getSpecialtyStar() {
        return specialtyStar;
    }

    public void setSpecialtyStar(double specialtyStar) {
        this.specialtyStar = specialtyStar;
    }

    public double getEffectStar() {
        return effectStar;
    }

    public void setEffectStar(double effectStar) {
        this.effectStar = effectStar;
    }

    public double getServiceStar() {
        return serviceStar;
    }

    public void setServiceStar(double serviceStar) {
        this.serviceStar = serviceStar;
    }

    public int getApicases() {
        return apicases;
    }

    public void setApicases(int apicases) {
        this.apicases = apicases;
    }

    public double getApispecialtyStar() {
        return apispecialtyStar;
    }

    public void setApispecialtyStar(double apispecialtyStar) {
        this.apispecialtyStar = apispecialtyStar;
    }

    public double getApieffectStar() {
        return apieffectStar;
    }

    public void setApieffectStar(double apieffectStar) {
        this.apieffectStar = apieffectStar;
    }

    public double getApiserviceStar() {
        return apiserviceStar;
    }

    public void setApiserviceStar(double apiserviceStar) {
        this.apiserviceStar = apiserviceStar;
    }

    public double getApievalStar() {
        return apievalStar;
    }

    public void setApievalStar(double apievalStar) {
        this.apievalStar = apievalStar;
    }

    public int getCaseBase() {
        return caseBase;
    }

    public void setCaseBase(int caseBase) {
        this.caseBase = caseBase;
    }

    public double getSpecialtyStarBase() {
        return specialtyStarBase;
    }

    public void setSpecialtyStarBase(double specialtyStarBase) {
        this.specialtyStarBase = specialtyStarBase;
    }

    public double getEffectStarBase() {
        return effectStarBase;
    }

    public void setEffectStarBase(double effectStarBase) {
        this.effectStarBase = effectStarBase;
    }

    public double getServiceStarBase() {
        return serviceStarBase;
    }

    public void setServiceStarBase(double serviceStarBase) {
        this.serviceStarBase = serviceStarBase;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentBase() {
        return commentBase;
    }

    public void setCommentBase(int commentBase) {
        this.commentBase = commentBase;
    }

    public int getApicomment() {
        return apicomment;
    }

    public void setApicomment(int apicomment) {
        this.apicomment = apicomment;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBirth() {
        return birth;
    }

    /**
     * Takes birth as free text with no parsing, so an unparsable value is accepted here and only
     * fails where a caller later reads it as a date.
     */
    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getChooseAge() {
        return chooseAge;
    }

    public void setChooseAge(String chooseAge) {
        this.chooseAge = chooseAge;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberLevelLabel() {
        return memberLevelLabel;
    }

    public void setMemberLevelLabel(String memberLevelLabel) {
        this.memberLevelLabel = memberLevelLabel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    /**
     * Under the JavaBeans rule a getter named getIsTop yields a property called isTop, not top;
     * the other is-prefixed flags follow the same pattern.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getIsMember() {
        return isMember;
    }

    public void setIsMember(String isMember) {
        this.isMember = isMember;
    }

    public String getIsImprove() {
        return isImprove;
    }

    public void setIsImprove(String isImprove) {
        this.isImprove = isImprove;
    }

    public String getIsBackstage() {
        return isBackstage;
    }

    public void setIsBackstage(String isBackstage) {
        this.isBackstage = isBackstage;
    }

    public String getIsFreeze() {
        return isFreeze;
    }

    public void setIsFreeze(String isFreeze) {
        this.isFreeze = isFreeze;
    }

    public String getIsDistribut() {
        return isDistribut;
    }

    public void setIsDistribut(String isDistribut) {
        this.isDistribut = isDistribut;
    }

    public String getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(String isDisabled) {
        this.isDisabled = isDisabled;
    }

    public String getIsSend() {
        return isSend;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public String getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Accepts any double, including negatives, NaN and infinities, and stores it unchanged.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public double getDoneMoney() {
        return doneMoney;
    }

    public void setDoneMoney(double doneMoney) {
        this.doneMoney = doneMoney;
    }

    public double getAllDoneMoney() {
        return allDoneMoney;
    }

    public void setAllDoneMoney(double allDoneMoney) {
        this.allDoneMoney = allDoneMoney;
    }

    public double getPersonDoneMoney() {
        return personDoneMoney;
    }

    public void setPersonDoneMoney(double personDoneMoney) {
        this.personDoneMoney = personDoneMoney;
    }

    public double getTotalDoneMoney() {
        return totalDoneMoney;
    }

    public void setTotalDoneMoney(double totalDoneMoney) {
        this.totalDoneMoney = totalDoneMoney;
    }

    public String getSkillInProId() {
        return skillInProId;
    }

    public void setSkillInProId(String skillInProId) {
        this.skillInProId = skillInProId;
    }

    public String getSkillInid() {
        return skillInid;
    }

    public void setSkillInid(String skillInid) {
        this.skillInid = skillInid;
    }

    public String getSkillInProList() {
        return skillInProList;
    }

    public void setSkillInProList(String skillInProList) {
        this.skillInProList = skillInProList;
    }

    public String getSkillInproidIds() {
        return skillInproidIds;
    }

    public void setSkillInproidIds(String skillInproidIds) {
        this.skillInproidIds = skillInproidIds;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getWeichatId() {
        return weichatId;
    }

    public void setWeichatId(String weichatId) {
        this.weichatId = weichatId;
    }

    public String getQqId() {
        return qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getPhotoAlbum() {
        return photoAlbum;
    }

    public void setPhotoAlbum(String photoAlbum) {
        this.photoAlbum = photoAlbum;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinNumber() {
        return weixinNumber;
    }

    public void setWeixinNumber(String weixinNumber) {
        this.weixinNumber = weixinNumber;
    }

    public String getQqName() {
        return qqName;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(int fansNumber) {
        this.fansNumber = fansNumber;
    }

    public String getExposeNumber() {
        return exposeNumber;
    }

    public void setExposeNumber(String exposeNumber) {
        this.exposeNumber = exposeNumber;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getBeginCreateDate() {
        return beginCreateDate;
    }

    public void setBeginCreateDate(String beginCreateDate) {
        this.beginCreateDate = beginCreateDate;
    }

    public String getEndCreateDate() {
        return endCreateDate;
    }

    public void setEndCreateDate(String endCreateDate) {
        this.endCreateDate = endCreateDate;
    }

    public String getFirstId() {
        return firstId;
    }

    public void setFirstId(String firstId) {
        this.firstId = firstId;
    }

    public String getBiaoqian() {
        return biaoqian;
    }

    public void setBiaoqian(String biaoqian) {
        this.biaoqian = biaoqian;
    }

    public int getZanCount() {
        return zanCount;
    }

    /**
     * Replaces the count; to increment, a caller reads with getZanCount, adds and sets, and two
     * threads doing that at once can lose an update.
     */
    public void setZanCount(int zanCount) {
        this.zanCount = zanCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getDiaryCount() {
        return diaryCount;
    }

    public void setDiaryCount(int diaryCount) {
        this.diaryCount = diaryCount;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Separate from doneMoney and from the team amounts, so this reads back only what
     * setDoneOrderMoney stored.
     */
    public double getDoneOrderMoney() {
        return doneOrderMoney;
    }

    public void setDoneOrderMoney(double doneOrderMoney) {
        this.doneOrderMoney = doneOrderMoney;
    }

    public String getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit;
    }

    public String getBaseUser() {
        return baseUser;
    }

    public void setBaseUser(String baseUser) {
        this.baseUser = baseUser;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getRePassword() {
        return rePassword;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }

    public String getIsFollowre() {
        return isFollowre;
    }

    public void setIsFollowre(String isFollowre) {
        this.isFollowre = isFollowre;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getUserRe() {
        return userRe;
    }

    public void setUserRe(String userRe) {
        this.userRe = userRe;
    }

    public String getCustomerUser() {
        return customerUser;
    }

    public void setCustomerUser(String customerUser) {
        this.customerUser = customerUser;
    }

    public String getDistributorTime() {
        return distributorTime;
    }

    public void setDistributorTime(String distributorTime) {
        this.distributorTime = distributorTime;
    }

    public String getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(String huanxinId) {
        this.huanxinId = huanxinId;
    }

    public double getTeamPreOrderMoney() {
        return teamPreOrderMoney;
    }

    public void setTeamPreOrderMoney(double teamPreOrderMoney) {
        this.teamPreOrderMoney = teamPreOrderMoney;
    }

    public double getTeamDoneOrderMoney() {
        return teamDoneOrderMoney;
    }

    public void setTeamDoneOrderMoney(double teamDoneOrderMoney) {
        this.teamDoneOrderMoney = teamDoneOrderMoney;
    }

    public double getPreOrderMoney() {
        return preOrderMoney;
    }

    /**
     * Overwrites the previous amount rather than adding to it, so a running total must be summed
     * by the caller before the call.
     */
    public void setPreOrderMoney(double preOrderMoney) {
        this.preOrderMoney = preOrderMoney;
    }

    /**
     * Returns null until setParentId is called, as every String getter in this class does for a
     * field that was never set.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Named after the upper-case field; together with setID it is the only way outside code
     * reaches the record's ID.
     */
    public String getID() {
        return ID;
    }

    /**
     * Java names are case-sensitive, so the parameter id and the field ID are distinct and the
     * assignment writes the field; the this. prefix is not needed to tell them apart.
     */
    public void setID(String id) {
        this.ID = id;
    }
}
