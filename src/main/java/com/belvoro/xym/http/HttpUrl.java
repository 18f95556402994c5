/*
 * Keeps every server address the app calls as a string constant, each built by concatenation from
 * one root, IMAGE_URL, so all request targets move together when that root changes. URL adds /api
 * to the root and is the base for the service endpoints. The page addresses at the top instead put
 * IMAGE_URL in front of a literal /api/html/... path. Every field is public static final with a
 * constant initializer, so Java treats the values as compile-time constants and inlines them into
 * the classes that read them. Changing a path therefore takes effect only in callers that are
 * recompiled, and nothing here is computed at run time.
 */
package com.belvoro.xym.http;

public class HttpUrl {

    /**
     * Root that every address in this class is built from, so moving to another server means
     * editing only this literal and then recompiling every class that reads any field here.
     */
    public static final String IMAGE_URL = "https://www.shop.example";

        public static final String URL = IMAGE_URL + "/api";

        public static final String aboutUs =IMAGE_URL+  "/api/html/aboutUs";
        public static final String productDetail =IMAGE_URL+ "/api/html/productDetail";
        public static final String projectDetail =IMAGE_URL+ "/api/html/projectDetail";
        public static final String luck = IMAGE_URL + "/api/html/luck";
        public static final String protocol =IMAGE_URL+  "/api/html/serviceDeal";
        public static final String allShare =IMAGE_URL+  "/api/html/allShare";
        public static final String activityRules =IMAGE_URL+  "/api/html/activityRules";
        public static final String doctorIntroduce =IMAGE_URL+  "/api/html/doctorIntroduce";
        public static final String mallService = IMAGE_URL + "/api/html/mallService";
        public static final String xymArticle = IMAGE_URL + "/api/html/articleDetail";
        public static final String honor = IMAGE_URL + "/api/html/honor";
        public static final String cardDetail = IMAGE_URL + "/api/html/card";
        public static final String vipDetail = IMAGE_URL + "/api/html/memberDetail";
        public static final String zhengxingbaike = IMAGE_URL + "/api/html/zhengxingbaike";
        public static final String zhengxingbaike2 = IMAGE_URL + "/api/html//baikeDetail";


    public static final String versions = URL + "/sys/versions/sysVersions/versions";
    /**
     * Shares the /homeMessage/ segment with selectAllFirst, selectDibu, selectHomeDiray and
     * selectThirdDetails below, but each of them is concatenated from URL separately, not from
     * this field.
     */
    public static final String homeMessage = URL + "/homeMessage/homeMessage";
    /**
     * Sits under the same /xym/product/mallProduct path that mallProduct holds, so its value
     * equals mallProduct + "/activityFirst". homeSearch, productCategory and getDetail follow the
     * same pattern.
     */
    public static final String activityFirst = URL + "/xym/product/mallProduct/activityFirst";
    //首页功效
    public static final String selectAllFirst = URL + "/homeMessage/selectAllFirst";
    //首页底部
    public static final String selectDibu = URL + "/homeMessage/selectDibu";
    //商城首页
    public static final String mallProduct = URL + "/xym/product/mallProduct";
    //首页显示的预约日记
    public static final String selectHomeDiray = URL + "/homeMessage/selectHomeDiray";
    /**
     * Holds exactly the same string as mallProduct, so the two fields are interchangeable. Editing
     * one path without the other makes them diverge.
     */
    public static final String homeMallProduct = URL + "/xym/product/mallProduct";
    //查看订阅日记详情
    public static final String selectThirdDetails = URL + "/homeMessage/selectThirdDetails";
    //商城首页搜索
    public static final String homeSearch = URL + "/xym/product/mallProduct/homeSearch";
    //商品分类
    public static final String productCategory = URL + "/xym/product/mallProduct/productCategory";
    //商品详情
    public static final String getDetail = URL + "/xym/product/mallProduct/get";
    //购物车列表
    public static final String shoppingCarList = URL + "/xym/shopping/xymShoppingCar/shoppingCarList";
    //订单确认
    public static final String ShoppingCarPay = URL + "/xym/order/mallOrder/settlement";
    //优惠购卡输入验证码
    public static final String projectCard = URL + "/xym/product/mallProduct/authc/orderCard";
    //添加购物车
    public static final String addCar = URL + "/xym/shopping/xymShoppingCar/authc/save";
    //修改购物车
    public static final String shoppingCarEdt = URL + "/xym/shopping/xymShoppingCar/authc/save1";
    //删除购物车
    public static final String ShoppingCarDel = URL + "/xym/shopping/xymShoppingCar/delete";
    //订单提交
    public static final String orderSubmit = URL + "/xym/order/mallOrder/save";
    //商品支付
    public static final String productPay = URL + "/xym/order/mallOrder/productPay";
    //商品收藏取消
    public static final String canclecollection = URL + "/xym/collection/xymUserCollection/delete";
    //商品收藏
    public static final String collection = URL + "/xym/collection/xymUserCollection/authc/save";
    //私人医生
    public static final String specialistTeam = URL + "/home/specialistTeam";
    //医生详情
    public static final String selectDoctorDetails = URL + "/home/selectDoctorDetails";
    //兑奖记录
    public static final String selectDuiHuanList = URL + "/home/selectDuiHuanList";
    //兑奖列表
    public static final String selectJiFenList = URL + "/home/selectJiFenList";
    //优惠卷中心
    public static final String selectCouponCenter = URL + "/home/selectCouponCenter";
    //积分商城
    public static final String integralMall = URL + "/home/integralMall";
    //回复提交
    public static final String comments = URL + "/authc/common/comments";
    //回复列表
    public static final String commentsRequest = URL + "/authc/common/commentsRequest";
    //点赞
    public static final String zans = URL + "/authc/common/zans";
    //通用点赞
    public static final String commentZan = URL + "/authc/common/commentZan";
    //案例详情
    public static final String diaryDetails = URL + "/xym/diary/xymDiary/diaryDetails";
    //回复列表
    public static final String commentList = URL + "/xym/diary/xymDiaryComment/commentList";
    //点赞列表
    public static final String zanList = URL + "/xym/diary/xymDiaryComment/zanList";
    //打赏回复列表
    public static final String rewardList = URL + "/xym/diary/xymDiaryComment/rewardList";
    //案列收藏，,点赞
    public static final String follow = URL + "/authc/common/follow";
    //关注列表
    public static final String follows = URL + "/xym/followrelation/xymFollowRelation/follow";
    /**
     * Built on the /xym/diary/xymDiary prefix, which it shares with diaryDetails, preUpdateDiary,
     * DiaryallRequest and DiaryrequestIsAll.
     */
    public static final String diarySave = URL + "/xym/diary/xymDiary/save";
    //美容项目列表
    public static final String diaryBooklist = URL + "/xym/diary/xymDiaryBook/list";
    /**
     * One of the xymDiaryBook endpoints, together with diaryBooklist, preprojectMes,
     * uploadPrePhoto and bookDetails, each built as URL + /xym/diary/xymDiaryBook/ + an action
     * name.
     */
    public static final String chooseDay = URL + "/xym/diary/xymDiaryBook/chooseDay";
    //项目提交
    public static final String preprojectMes = URL + "/xym/diary/xymDiaryBook/preprojectMes";
    //上传图片(多张）
    public static final String uploadPrePhoto = URL + "/xym/diary/xymDiaryBook/uploadPrePhoto";
    //心灵驿站详情
    public static final String noteDetails = URL + "/xym/note/xymNote/details";
    //心灵驿站保存
    public static final String noteSave = URL + "/xym/note/xymNote/save";
    //心灵驿站删除
    public static final String deleteNote = URL + "/xym/note/xymNote/delete";
    //日记编辑
    public static final String preUpdateDiary = URL + "/xym/diary/xymDiary/preUpdateDiary";
    //订单列表
    public static final String orderList = URL + "/xym/order/mallOrder/authc/orderList";
    /**
     * Shares the /find segment with recommendIndex below, whose path text keeps its capital R in
     * RecommendIndex exactly as written.
     */
    public static final String findIndex = URL + "/find/findIndex";
    //推荐管理页面
    public static final String recommendIndex = URL + "/find/RecommendIndex";
    //心灵驿站列表
    public static final String labNoteList = URL + "/xym/note/xymNote/list";
    //查看订阅日记
    public static final String bookDetails = URL + "/xym/diary/xymDiaryBook/bookDetails";
    //删除订阅项目
    public static final String deleteDiaryBook = URL + "/xym/collection/xymUserCollection/deleteDiaryBook";
    //日记列表收藏
    public static final String diaryCollection = URL + "/xym/collection/xymUserCollection/authc/diaryCollection";
    //心灵驿站列表收藏
    public static final String noteCollection = URL + "/xym/collection/xymUserCollection/authc/noteCollection";
    //商品收藏列表
    public static final String proCollection = URL + "/xym/collection/xymUserCollection/authc/proCollection";
    //删除收藏的商品
    public static final String deleteCollection = URL + "/xym/collection/xymUserCollection/delete";
    //分享
    public static final String fenxiang = URL + "/xym/user/xymApiUser/authc/fenxiang";
    //分销购买
    public static final String buyVip = URL + "/pay/distributorOrder";
    //充值
    public static final String recharge = URL + "/pay/rechargeOrder";
    //充值 支付确认
    public static final String confirmRechargeOrder = URL + "/pay/confirmRechargeOrder";
    //订单支付后确认类
    public static final String confirmDistributorOrder = URL + "/pay/confirmDistributorOrder";
    //优惠购卡
    public static final String buyCard = URL + "/pay/cardOrder";
    //优惠购卡确认
    public static final String confirmCardOrder = URL + "/pay/confirmCardOrder";
    //获取用户信息
    public static final String personMes = URL + "/xym/user/xymApiUser/authc/personMes";
    //下单优惠券列表
    public static final String searchCoupon = URL + "/xym/product/mallProduct/authc/searchCoupon";
    //优惠购卡列表
    public static final String CardList = URL + "/xym/dinnercard/xymDinnerCard/list";
    //优惠券领取
    public static final String getCoupon = URL + "/xym/product/mallProduct/authc/getCoupon";
    //修改用户信息
    public static final String updateUser = URL + "/xym/user/xymApiUser/authc/updateUser";
    /**
     * Not the same address as yanZhengMa further down. Both sit under /xym/user/xymApiUser, but
     * only yanZhengMa has the /authc segment before its action.
     */
    public static final String yanZhengCode = URL + "/xym/user/xymApiUser/yanZhengCode";
    //修改手机号
    public static final String modifyPhoneNumber = URL + "/xym/user/xymApiUser/authc/modifyPhoneNumber";
    //取消订单
    public static final String orderCancel = URL + "/xym/order/mallOrder/cancelOrder";
    //确认收货
    public static final String orderGet = URL + "/xym/order/mallOrder/signOrder";
    //订单评价
    public static final String orderComment = URL + "/xym/productcomment/xymProductComment/authc/save";
    //删除订单
    public static final String orderDel = URL + "/xym/order/mallOrder/deleteOrder";
    //支付打赏
    public static final String rewardOrder = URL + "/pay/rewardOrder";
    //打赏支付确认
    public static final String confirmRewardOrder = URL + "/pay/confirmRewardOrder";
    //打赏
    public static final String giveReward = URL + "/xym/order/mallOrder/giveReward";
    //密码修改
    public static final String payPassword = URL + "/xym/user/xymApiUser/authc/payPassword";
    //重置支付密码
    public static final String resetPayPassword = URL + "/xym/user/xymApiUser/authc/resetPayPassword";
    //心灵驿站判断是否全部审核
    public static final String NoteallRequest = URL + "/xym/note/xymNote/authc/allRequest";
    //心灵驿站判断是否有最新的
    public static final String NoterequestIsAll = URL + "/xym/note/xymNote/requestIsAll";
    //日记判断是否全部审核
    public static final String DiaryallRequest = URL + "/xym/diary/xymDiary/allRequest";
    //日记判断是否有最新的
    public static final String DiaryrequestIsAll = URL + "/xym/diary/xymDiary/requestIsAll";
    //打赏列表
    public static final String giveList = URL + "/xym/giverecord/xymGiveRecord/list";
    //图片上传
    public static final String uploadAskPhoto = URL + "/ask/uploadAskPhoto";
    //获取图片
    public static final String selectAskPhoto = URL + "/ask/selectAskPhoto";
    //保存草稿
    public static final String saveAskRecord = URL + "/ask/saveAskRecord";
    //删除问题
    public static final String deleteAskRecord = URL + "/ask/deleteAskRecord";
    //是否设置支付密码
    public static final String isPayPassword = URL + "/xym/user/xymApiUser/isPayPassword";
    /**
     * Part of the /ask group (uploadAskPhoto, selectAskPhoto, saveAskRecord, deleteAskRecord,
     * selectAskList, askDetails, selectIsHave), each built as URL + /ask/ + an action name.
     */
    public static final String selectAskProject = URL + "/ask/selectAskProject";
    //问答列表
    public static final String selectAskList = URL + "/ask/selectAskList";
    //问答详情
    public static final String askDetails = URL + "/ask/askDetails";
    public static final String askDetail = URL + "/html/askDetail";
    /**
     * Same construction as askDetail, producing the /api/html/askDone2 address.
     */
    public static final String askDone2 = URL + "/html/askDone2";
    //搜索
    public static final String homeSerachProject = URL + "/search/homeSerachProject";
    //搜医生
    public static final String homeSerachDoctor = URL + "/search/homeSerachDoctor";
    //搜日记
    public static final String homeSearchDiary = URL + "/search/homeSearchDiary";
    //搜索详情
    public static final String searchDetails = URL + "/search/searchDetails";
    //删除搜索记录
    public static final String deleteRecord = URL + "/search/deleteRecord";
    public static final String selectIsHave = URL + "/ask/selectIsHave";
    //消息
    public static final String Message = URL + "/xym/message/xymUserMessage/authc/list";
    //意见反馈
    public static final String Feedback = URL + "/xym/feedback/xymFeedback/authc/save";
    //退款原因
    public static final String refundCause = URL + "/xym/order/mallOrder/refundCause";
    //退款
    public static final String refund = URL + "/xym/order/mallOrder/refund";
    //微信转账
    public static final String weixinTransfer = URL + "/xym/user/xymApiUser/weixinTransfer";
    //订单详情
    public static final String getOrderDetail = URL + "/xym/order/mallOrder/get";
    //客服
    public static final String keFu = URL + "/xym/xymsyssetting/xymSystemSetting/keFu";
    /**
     * Lies under the authc form of the xymApiUser path, as personMes, updateUser and memberCenter
     * do. The segment is part of the literal, so moving an endpoint into or out of that form means
     * editing this string.
     */
    public static final String invitNum = URL + "/xym/user/xymApiUser/authc/invitNum";
    //添加备注
    public static final String remarksave = URL + "/xym/teamremark/xymTeamRemark/save";
    //用户任务
    public static final String userTask = URL + "/xym/xymsyssetting/xymSystemSetting/authc/userTask";
    //我的交易记录
    public static final String consumeDetailsList = URL + "/xym/consume/xymConsumestreamRecord/authc/list";
    //我的积分
    public static final String scoreDetail = URL + "/xym/integral/xymIntegralstreamRecord/authc/detail";
    //我的代言
    public static final String Distribution = URL + "/xym/distributor/xymDistributorstreamRecord/authc/disList";
    //我的钱包流水记录
    public static final String Moneystream = URL + "/xym/moneystream/xymMoneystreamRecord/authc/list";
    /**
     * Shares the /xym/dinnercard/xymDinnerCard prefix with CardList and differs only in the last
     * segment, myTckList instead of list.
     */
    public static final String CardListMy = URL + "/xym/dinnercard/xymDinnerCard/myTckList";
    /**
     * Shares the /xym/returnmoney/xymReturnMoneyRecord base with returnDetailsList, but only this
     * field puts the authc segment before its action.
     */
    public static final String returnList = URL + "/xym/returnmoney/xymReturnMoneyRecord/authc/list";
    //退款流水
    public static final String returnDetailsList = URL + "/xym/returnmoney/xymReturnMoneyRecord/detailsList";

    //login
    public static final String exitLogon = URL + "/xym/user/xymApiUser/exitLogon";
    /**
     * From here down to memberCenter, every path except getCardByUser hangs off
     * /xym/user/xymApiUser. Of these, bindPhone, yanZhengMa and memberCenter add the authc
     * segment, while login, register and the others do not.
     */
    public static final String thirdPartyLogin = URL + "/xym/user/xymApiUser/thirdPartyLogin";
    public static final String bindPhone = URL + "/xym/user/xymApiUser/authc/bindPhone";
    public static final String login = URL + "/xym/user/xymApiUser/login";
    public static final String register = URL + "/xym/user/xymApiUser/register";
    public static final String forgetPassword = URL + "/xym/user/xymApiUser/forgetPassword";
    public static final String yanZhengMa = URL + "/xym/user/xymApiUser/authc/yanZhengMa";
    public static final String baodan = URL + "/xym/user/xymApiUser/baodan";
    /**
     * Belongs to the withdraw record path that xymWithdrawRecord holds, so its value equals
     * xymWithdrawRecord + "/authc/getCardByUser".
     */
    public static final String getCardByUser = URL + "/xym/withdraws/xymWithdrawRecord/authc/getCardByUser";
    public static final String personalCenter = URL + "/xym/user/xymApiUser/personalCenter";
    public static final String modifyPassword = URL + "/xym/user/xymApiUser/modifyPassword";
    public static final String memberCenter = URL + "/xym/user/xymApiUser/authc/memberCenter";
    //生成二维码
    public static final String qRCode = URL + "/xym/user/xymApiUser/qRCode";
    /**
     * Grouped with comments, commentsRequest, zans, commentZan and follow under /authc/common. In
     * this group the authc segment comes directly after URL, not just before the action.
     */
    public static final String customerUser = URL + "/authc/common/customerUser";
    //排行榜
    public static final String rewardRecordlist = URL + "/xym/reward/xymRewardRecord/rewardRecordlist";
    //系统设置信息
    public static final String xymSystemSetting = URL + "/xym/xymsyssetting/xymSystemSetting";
    //用户卡劵信息接口
    public static final String xymUserCoupon = URL + "/xym/usercoupon/xymUserCoupon";
    //商品评论信息接口
    public static final String xymProductComment = URL + "/xym/productcomment/xymProductComment";
    /**
     * Identical in value to xymProductComment above. orderComment extends this same base with
     * /authc/save.
     */
    public static final String productComment = URL + "/xym/productcomment/xymProductComment";
    //心灵驿站标签保存
    public static final String addLabelList = URL + "/xym/note/xymNoteLabel/addLabelList";
    //心灵驿站通过标签检索
    public static final String findListByContent = URL + "/xym/note/xymNoteLabel/findListByContent";
    //日记标签保存
    public static final String addLabelDList = URL + "/xym/diary/xymDiaryLabel/addLabelList";
    //日记标签检索
    public static final String findListDByContent = URL + "/xym/diary/xymDiaryLabel/findListByContent";
    /**
     * findPhotoAlbum, findPerson, findDiary, findNote and findNotes all sit under
     * /xym/user/xymApiUser without the authc segment.
     */
    public static final String findPhotoAlbum = URL + "/xym/user/xymApiUser/findPhotoAlbum";
    public static final String findPerson = URL + "/xym/user/xymApiUser/findPerson";
    //粉丝列表
    public static final String fans = URL + "/xym/followrelation/xymFollowRelation/fans";
    //找日记
    public static final String findDiary = URL + "/xym/user/xymApiUser/findDiary";
    /**
     * findNote and findNotes differ by a single trailing letter in both the field name and the
     * path, so they are two distinct addresses.
     */
    public static final String findNote = URL + "/xym/user/xymApiUser/findNote";
    public static final String findNotes = URL + "/xym/user/xymApiUser/findNotes";
    /**
     * mySecondTeam, myFirstTeam and myThirdTeam share URL + /xym/user/xymApiUser/authc/ and differ
     * only in the ordinal word.
     */
    public static final String mySecondTeam = URL + "/xym/user/xymApiUser/authc/mySecondTeam";
    public static final String myFirstTeam = URL + "/xym/user/xymApiUser/authc/myFirstTeam";
    /**
     * Unlike its neighbours, this one lives under /xym/order/xymDistributorOrder, not under the
     * user path.
     */
    public static final String memberLevel = URL + "/xym/order/xymDistributorOrder/memberLevel";
    public static final String getUserByHX = URL + "/xym/user/xymApiUser/getUserByHX";
    //三级团队
    public static final String myThirdTeam = URL + "/xym/user/xymApiUser/authc/myThirdTeam";
    //会员列表
    public static final String vipList = URL + "/xym/distributor/xymDistributor/getList";
    /**
     * Bare base of the withdraw record path. withdraw and withdrawExplain below append
     * /withdrawRecord and /explain to this same text.
     */
    public static final String xymWithdrawRecord = URL + "/xym/withdraws/xymWithdrawRecord";
    //提现
    public static final String withdraw = URL + "/xym/withdraws/xymWithdrawRecord/withdrawRecord";
    //提现说明
    public static final String withdrawExplain = URL + "/xym/withdraws/xymWithdrawRecord/explain";

    //保存地址
    public static final String AddressSave = URL + "/xym/address/xymUserAddress/save";
    //地址列表
    public static final String AddressList = URL + "/xym/address/xymUserAddress";
    /**
     * AddressList holds the bare /xym/address/xymUserAddress base, and AddressSave, AddressGet and
     * this field append /save, /get and /delete to it.
     */
    public static final String AddressGet = URL + "/xym/address/xymUserAddress/get";
    public static final String AddressDelete = URL + "/xym/address/xymUserAddress/delete";//地址删除

}
