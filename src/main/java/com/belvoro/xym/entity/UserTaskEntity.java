/*
 * Carries, as a plain mutable bean, one nested user record, three lists of row objects and a group
 * of int counters and String values beside them. Every getter returns its field unchanged, and
 * every setter stores its argument as is, with no validation, copying or derived values. The
 * object is therefore exactly what its last setter calls made it. The four static nested classes
 * need no outer instance. The three row classes repeat one identical set of eleven fields without
 * sharing a supertype. No counter is tied to the size of a list, so code that fills the object
 * must keep such pairs in step itself.
 */
package com.belvoro.xym.entity;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one. A fresh instance has
 * every int at 0, every String null, and the user and all three lists null until their setters
 * run.
 */
public class UserTaskEntity {
    private String ewmfx;//二维码分享
    /**
     * Unset, this reads 0, which getLjdzNum cannot tell apart from a stored 0. setLjdzNum accepts
     * any int, negative values included.
     */
    private int ljdzNum;//累计点赞
    /**
     * ljdz and ljdzNum are set independently, so calling one setter never changes the other field.
     */
    private String ljdz;//点赞
    /**
     * fbql and fbtz have no int counterpart here, and both stay null until their setters run.
     */
    private String fbql;
    private String fbtz;

    public String getLjdz() {
        return ljdz;
    }

    public void setLjdz(String ljdz) {
        this.ljdz = ljdz;
    }

    public String getFbql() {
        return fbql;
    }

    public void setFbql(String fbql) {
        this.fbql = fbql;
    }

    public String getFbtz() {
        return fbtz;
    }

    public void setFbtz(String fbtz) {
        this.fbtz = fbtz;
    }

    /**
     * dayTaskNum does not read dayTask.size(). After setDayTask with a three-element list, this
     * still returns whatever setDayTaskNum last stored, or 0.
     */
    public int getDayTaskNum() {
        return dayTaskNum;
    }

    public void setDayTaskNum(int dayTaskNum) {
        this.dayTaskNum = dayTaskNum;
    }

    /**
     * Declared after the accessors that use it. Java resolves instance fields anywhere in the
     * class body, and with no initializer the position has no effect on construction.
     */
    private int dayTaskNum;//每日任务
    /**
     * mrqd is a String with no numeric twin and is null until setMrqd runs.
     */
    private String mrqd;

    public String getMrqd() {
        return mrqd;
    }

    public void setMrqd(String mrqd) {
        this.mrqd = mrqd;
    }

    /**
     * Like getDayTaskNum, this is independent of the numTask list, and nothing recomputes it when
     * setNumTask replaces the list.
     */
    public int getNumTaskNum() {
        return numTaskNum;
    }

    public void setNumTaskNum(int numTaskNum) {
        this.numTaskNum = numTaskNum;
    }

    private int numTaskNum;

    public String getEwmfx() {
        return ewmfx;
    }

    public void setEwmfx(String ewmfx) {
        this.ewmfx = ewmfx;
    }

    public int getLjdzNum() {
        return ljdzNum;
    }

    public void setLjdzNum(int ljdzNum) {
        this.ljdzNum = ljdzNum;
    }

    /**
     * Independent of getNewTask(): with a list of five rows and no call to setNewTaskNum, this
     * still returns 0.
     */
    public int getNewTaskNum() {
        return newTaskNum;
    }

    public void setNewTaskNum(int newTaskNum) {
        this.newTaskNum = newTaskNum;
    }

    private int newTaskNum;//新手任务

    public int getLjftNum() {
        return ljftNum;
    }

    public void setLjftNum(int ljftNum) {
        this.ljftNum = ljftNum;
    }

    /**
     * ljftNum and ljft form another int and String pair with no link in code, and each setter
     * changes only its own field.
     */
    private int ljftNum;

    public String getLjft() {
        return ljft;
    }

    public void setLjft(String ljft) {
        this.ljft = ljft;
    }

    private String ljft;

    public int getLjplNum() {
        return ljplNum;
    }

    public void setLjplNum(int ljplNum) {
        this.ljplNum = ljplNum;
    }

    /**
     * ljplNum is independent of ljpl in the same way, and it defaults to 0 while ljpl defaults to
     * null.
     */
    private int ljplNum;

    /**
     * Returns the same UserBean instance that was passed to setUser, so changes made through the
     * returned object show up in this entity. Returns null until set.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getLjpl() {
        return ljpl;
    }

    public void setLjpl(String ljpl) {
        this.ljpl = ljpl;
    }

    private String ljpl;//累计评论

    /**
     * user holds a reference, not a copy. Two entities given the same UserBean share its state,
     * and a change made through either one is seen by both.
     */
    private UserBean user;
    /**
     * Lists are stored by reference: setDayTask keeps the caller's list, so later adds or removes
     * by the caller are visible through getDayTask. A null argument clears the field.
     */
    private List<DayTaskBean> dayTask;
    private List<NewTaskBean> newTask;

    /**
     * Returns null on a fresh instance, so getDayTask().size() throws NullPointerException unless
     * setDayTask ran first. Check for null before iterating.
     */
    public List<DayTaskBean> getDayTask() {
        return dayTask;
    }

    public void setDayTask(List<DayTaskBean> dayTask) {
        this.dayTask = dayTask;
    }

    /**
     * Same rules as getDayTask: null until set, and the very list the setter received, not an
     * empty or copied one.
     */
    public List<NewTaskBean> getNewTask() {
        return newTask;
    }

    public void setNewTask(List<NewTaskBean> newTask) {
        this.newTask = newTask;
    }

    public List<NumTaskBean> getNumTask() {
        return numTask;
    }

    /**
     * Replaces the whole numTask reference. Rows in the previous list are not merged, and
     * numTaskNum is left as it was.
     */
    public void setNumTask(List<NumTaskBean> numTask) {
        this.numTask = numTask;
    }

    /**
     * Like dayTask and newTask, numTask starts null rather than empty.
     */
    private List<NumTaskBean> numTask;

    /**
     * Static, so a row is built with new UserTaskEntity.NumTaskBean() and no outer instance. It
     * shares no supertype with NewTaskBean or DayTaskBean despite having the same eleven fields,
     * so code cannot treat the three as one type without copying fields across.
     */
    public static class NumTaskBean{
        private String createDate;
        private String valText;
        private String type;
        /**
         * isOn is a String, not a boolean. Compare it with equals, because == checks identity and
         * can be false for equal text built at runtime. It is null when unset.
         */
        private String isOn;
        private String valTime;
        /**
         * valInt is the only primitive field in the row, so it defaults to 0 while the other ten
         * fields default to null.
         */
        private int valInt;
        /**
         * valDouble is stored as a String, so arithmetic needs Double.parseDouble. That call
         * throws NumberFormatException on text such as abc and NullPointerException on null.
         */
        private String valDouble;
        private String valStr;
        private String valStr1;
        /**
         * valChar holds a String, so it can carry text of any length rather than a single char.
         * Nothing here checks its length.
         */
        private String valChar;
        private String ID;

        /**
         * createDate is kept as raw text. No parsing or format check happens, so any string, null
         * included, is accepted and returned unchanged.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Bean introspection reports this as a String property named isOn, read through getIsOn.
         * The is prefix for getters applies only to boolean properties, so the get prefix is what
         * exposes it.
         */
        public String getIsOn() {
            return isOn;
        }

        public void setIsOn(String isOn) {
            this.isOn = isOn;
        }

        public int getValInt() {
            return valInt;
        }

        /**
         * Accepts any int, including negatives and Integer.MIN_VALUE, with no range check.
         */
        public void setValInt(int valInt) {
            this.valInt = valInt;
        }

        public String getValDouble() {
            return valDouble;
        }

        public void setValDouble(String valDouble) {
            this.valDouble = valDouble;
        }

        public String getValStr() {
            return valStr;
        }

        public void setValStr(String valStr) {
            this.valStr = valStr;
        }

        public String getValStr1() {
            return valStr1;
        }

        public void setValStr1(String valStr1) {
            this.valStr1 = valStr1;
        }

        public String getValChar() {
            return valChar;
        }

        public void setValChar(String valChar) {
            this.valChar = valChar;
        }

        /**
         * valText is returned exactly as stored, with no trimming or length limit.
         */
        public String getValText() {
            return valText;
        }

        public void setValText(String valText) {
            this.valText = valText;
        }

        public String getValTime() {
            return valTime;
        }

        public void setValTime(String valTime) {
            this.valTime = valTime;
        }

        /**
         * Because both leading letters are upper case, java.beans.Introspector keeps the property
         * name as ID rather than lower-casing it.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }

    /**
     * Same eleven fields and accessors as NumTaskBean. A change to one row class is not carried to
     * the others, so an edit must be repeated in all three to keep them matching.
     */
    public static class NewTaskBean{
        private String createDate;
        private String valText;
        private String type;
        private String isOn;
        private String valTime;
        /**
         * As in NumTaskBean, valInt is the lone primitive and reads 0 when never set.
         */
        private int valInt;
        private String valDouble;
        private String valStr;
        private String valStr1;
        private String valChar;
        private String ID;

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * type is free text, and no check limits it to a fixed set of values.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsOn() {
            return isOn;
        }

        public void setIsOn(String isOn) {
            this.isOn = isOn;
        }

        public int getValInt() {
            return valInt;
        }

        public void setValInt(int valInt) {
            this.valInt = valInt;
        }

        /**
         * Returns the String form as stored. Parsing it to a number is left to the caller, and it
         * fails on non-numeric text.
         */
        public String getValDouble() {
            return valDouble;
        }

        public void setValDouble(String valDouble) {
            this.valDouble = valDouble;
        }

        public String getValStr() {
            return valStr;
        }

        public void setValStr(String valStr) {
            this.valStr = valStr;
        }

        public String getValStr1() {
            return valStr1;
        }

        public void setValStr1(String valStr1) {
            this.valStr1 = valStr1;
        }

        public String getValChar() {
            return valChar;
        }

        public void setValChar(String valChar) {
            this.valChar = valChar;
        }

        public String getValText() {
            return valText;
        }

        public void setValText(String valText) {
            this.valText = valText;
        }

        public String getValTime() {
            return valTime;
        }

        public void setValTime(String valTime) {
            this.valTime = valTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }

    /**
     * Third copy of the same row shape, differing from the other two only in blank lines.
     * Converting a row between the three classes means copying the eleven fields one by one.
     */
    public static class DayTaskBean {
        private String createDate;

        private String valText;
        private String type;
        private String isOn;
        private String valTime;
        private int valInt;
        private String valDouble;
        private String valStr;
        private String valStr1;
        private String valChar;

        /**
         * Declared directly above the accessors; the position has no effect, since no field here
         * has an initializer.
         */
        private String ID;
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsOn() {
            return isOn;
        }

        public void setIsOn(String isOn) {
            this.isOn = isOn;
        }

        /**
         * Reads 0 for a row built with the default constructor and never given a value.
         */
        public int getValInt() {
            return valInt;
        }

        public void setValInt(int valInt) {
            this.valInt = valInt;
        }

        public String getValDouble() {
            return valDouble;
        }

        public void setValDouble(String valDouble) {
            this.valDouble = valDouble;
        }

        public String getValStr() {
            return valStr;
        }

        public void setValStr(String valStr) {
            this.valStr = valStr;
        }

        public String getValStr1() {
            return valStr1;
        }

        public void setValStr1(String valStr1) {
            this.valStr1 = valStr1;
        }

        public String getValChar() {
            return valChar;
        }

        public void setValChar(String valChar) {
            this.valChar = valChar;
        }

        public String getValText() {
            return valText;
        }

        public void setValText(String valText) {
            this.valText = valText;
        }

        public String getValTime() {
            return valTime;
        }

        public void setValTime(String valTime) {
            this.valTime = valTime;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }

    /**
     * Static nested record with no behaviour beyond accessors. Its int and double fields start at
     * 0 and 0.0, every String starts at null, and no field is derived from another.
     */
    public static class UserBean {

        /**
         * invitNum is text, so numeric use means parsing first. Integer.parseInt("12") gives 12,
         * while a null value throws NumberFormatException.
         */
        private String invitNum;

        private String name;
        /**
         * parentId, parentIds and parentList are three separate strings. Nothing in this class
         * splits parentIds into items or keeps it consistent with parentId.
         */
        private String parentId;

        /**
         * customerUser, isFollowre, userRe and baseUser are plain strings that are null until set,
         * with no relation enforced among them.
         */
        private String customerUser;
        private String isFollowre;
        private String userRe;
        private String baseUser;
        /**
         * Each of position, department and role has a matching Label field. Setting role leaves
         * roleLabel untouched, so code that changes one must set the other itself.
         */
        private String position;
        private String department;
        private String role;

        private String positionLabel;
        private String departmentLabel;
        private String roleLabel;
        private String personalProfile;
        private String type;
        /**
         * balance is a double that the setter stores as given, including negative, NaN or infinite
         * values.
         */
        private double balance;
        private String phoneNumber;
        private double doneMoney;
        private String payPassword;

        private String createDate;
        /**
         * Flags such as isImprove and isLimit are Strings rather than booleans, so their meaning
         * depends on the text callers put in. Compare them with equals.
         */
        private String isImprove;
        private String isLimit;
        private String honor;
        private String biaoqian;
        /**
         * commentCount, commentNum and commentBase are three independent ints. No accessor adds
         * the base to the number or compares them.
         */
        private int commentCount;

        private int orderCount;
        private String chooseAge;
        /**
         * specialtyStarBase is stored apart from specialtyStar, and neither is computed from the
         * other.
         */
        private double specialtyStarBase;
        private String skillInproidIds;
        /**
         * Stored as raw strings like createDate. Nothing orders begin before end, so a begin value
         * later than the end value is accepted.
         */
        private String beginCreateDate;
        private String isFreeze;

        private String newPassword;
        private String rePassword;
        /**
         * Coordinates are strings, so numeric use needs parsing; for example,
         * Double.parseDouble("30.25") gives 30.25. No range check is applied to either value.
         */
        private String longitude;
        private String latitude;
        /**
         * sort defaults to 0, so unsorted users and users explicitly given 0 look the same.
         */
        private int sort;

        private String nickName;

        private String username;
        private String password;
        private String birth;

        private String sex;
        private String memberLevel;

        private String areaName;
        private String memberLevelLabel;

        private String photo;
        private String sign;
        private String areaCode;
        private String file;
        private String photoAlbum;
        private String skillInProId;
        private String skillInid;
        private String skillInProList;
        /**
         * integral is an int with no bound, so values above Integer.MAX_VALUE cannot be held.
         */
        private int integral;
        private String weichatId;
        private String qqId;

        private String weixinName;
        private String weixinNumber;
        private String qqName;
        private String qqNumber;
        private String job;
        private String educationalBackground;
        private String workingLife;

        private double serviceStarBase;
        /**
         * exposeNumber is a String, unlike the int counters around it, so it needs parsing before
         * any arithmetic.
         */
        private String exposeNumber;

        private int messageCount;
        private String endCreateDate;
        private String firstId;
        /**
         * zanCount, diaryCount, rewardCount and noteCount are independent ints that default to 0.
         */
        private int zanCount;

        private int diaryCount;
        private int rewardCount;

        private int noteCount;
        private String isDistribut;
        private String isSend;
        private String isDisabled;
        private String isMember;
        private String isTop;
        private String ID;
        private double effectStar;
        private double effectStarBase;
        /**
         * teamNum and firstTeamNum, secondTeamNum and thirdTeamNum are set separately. For tiers
         * of 2, 3 and 4, teamNum is not made 9 here; it stays whatever setTeamNum stored.
         */
        private int teamNum;

        private int firstTeamNum;

        private String isLogin;

        private String parentIds;

        private String parentList;
        /**
         * allDoneMoney, personDoneMoney and totalDoneMoney are independent doubles. No accessor
         * sums them, so any total must be computed by whoever fills the bean.
         */
        private double allDoneMoney;
        private double personDoneMoney;
        private double totalDoneMoney;

        private int secondTeamNum;
        private int thirdTeamNum;

        /**
         * preOrderMoney and teamPreOrderMoney, like doneOrderMoney and teamDoneOrderMoney, are
         * separate fields. The team figure is not built from the personal one.
         */
        private double preOrderMoney;
        private double serviceStar;
        private String isRecommend;
        private double teamPreOrderMoney;
        private double teamDoneOrderMoney;
        private String isBackstage;
        /**
         * followNumber and fansNumber are plain ints with no link to any list of followers or
         * fans.
         */
        private int followNumber;
        private double specialtyStar;
        /**
         * caseBase and cases are stored apart, and nothing adds one to the other.
         */
        private int caseBase;
        private int cases;
        private int fansNumber;
        private int commentBase;
        private int commentNum;
        private double doneOrderMoney;

        /**
         * Returns the raw text last set. No date object is built, so any format, or null, passes
         * through.
         */
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns parentIds exactly as stored. Any separator inside it is interpreted only by
         * callers.
         */
        public String getParentIds() {
            return parentIds;
        }

        public void setParentIds(String parentIds) {
            this.parentIds = parentIds;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns 0 for a UserBean that never had setSort called.
         */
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

        public String getWorkingLife() {
            return workingLife;
        }

        public void setWorkingLife(String workingLife) {
            this.workingLife = workingLife;
        }

        /**
         * Reads only the stored teamNum and does not add the three tier counts.
         */
        public int getTeamNum() {
            return teamNum;
        }

        public void setTeamNum(int teamNum) {
            this.teamNum = teamNum;
        }

        public int getFirstTeamNum() {
            return firstTeamNum;
        }

        public void setFirstTeamNum(int firstTeamNum) {
            this.firstTeamNum = firstTeamNum;
        }

        public int getSecondTeamNum() {
            return secondTeamNum;
        }

        public void setSecondTeamNum(int secondTeamNum) {
            this.secondTeamNum = secondTeamNum;
        }

        public int getThirdTeamNum() {
            return thirdTeamNum;
        }

        public void setThirdTeamNum(int thirdTeamNum) {
            this.thirdTeamNum = thirdTeamNum;
        }

        public int getCases() {
            return cases;
        }

        public void setCases(int cases) {
            this.cases = cases;
        }

        /**
         * Returns only the stored value and does not combine specialtyStar with specialtyStarBase.
         * A result of 0.0 means either unset or set to zero.
         */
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

        /**
         * caseBase is returned alone; getCases gives the other count, and no method joins them.
         */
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

        /**
         * Independent of getCommentCount and getCommentBase, so the three can disagree.
         */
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

        /**
         * UserBean.type is a free String, unrelated in code to the type field of the task row
         * classes.
         */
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
         * Like the other flag getters, this exposes a String property named isTop through
         * introspection. Callers test its text with equals.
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

        /**
         * Plain double read. With no setter call, it returns 0.0.
         */
        public double getBalance() {
            return balance;
        }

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

        /**
         * Returns the stored allDoneMoney, which is not derived from personDoneMoney or
         * totalDoneMoney.
         */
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

        /**
         * Reads 0 until setIntegral runs. No accrual or deduction logic lives in this class.
         */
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

        /**
         * Returns text; a caller wanting a count parses it and handles NumberFormatException for
         * non-numeric content.
         */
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

        /**
         * Returns the coordinate as text, with the same null default as latitude.
         */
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

        /**
         * Returns the raw begin value. It is not compared with endCreateDate or createDate.
         */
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

        /**
         * A plain counter read; it is not tied to the outer entity's ljdzNum.
         */
        public int getZanCount() {
            return zanCount;
        }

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

        /**
         * orderCount is independent of the order money fields, so a zero count can sit beside a
         * non-zero amount.
         */
        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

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

        /**
         * Returns the single parentId string, which is not checked against parentIds or
         * parentList.
         */
        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public double getPreOrderMoney() {
            return preOrderMoney;
        }

        public void setPreOrderMoney(double preOrderMoney) {
            this.preOrderMoney = preOrderMoney;
        }

        /**
         * The team figure is returned as stored and is not recomputed from preOrderMoney.
         */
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

        /**
         * Like the row classes, the name keeps both capitals, so introspection reports the
         * property as ID.
         */
        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
    }
}
