/*
 * Turns an integer item number into a label and into the matching value of a PersonalInfo record,
 * so a personal record can be shown as rows of title and content. showTitle and showContent switch
 * over the same private constants, numbered 0 to 28, so one item number yields a label and the
 * value that goes with it. showContent gets its record from getData, which each subclass supplies.
 * Both methods return an empty string for a number outside that range.
 */
package com.dalvidex.ehealth_lib.model.health;

/**
 * 项目信息类.
 */
public abstract class Helper {

	/*** 姓名 */
	private static final int XM = 0;
	/*** 家庭地址 */
	private static final int JTDZ = 1;
	/*** 户籍地址 */
	private static final int HJDZ = 2;
	/*** 联系电话 */
	private static final int LXDH = 3;
	/*** 街道 */
	private static final int JD = 4;
	/*** 居委会 */
	private static final int JWH = 5;
	/*** 建档社区 */
	private static final int JDSQ = 6;
	/*** 建档人员 */
	private static final int JDRY = 7;
	/*** 责任医生 */
	private static final int ZRYS = 8;
	/*** 建档日期 */
	private static final int JDRQ = 9;
	/*** 服务团队 */
	private static final int FWTD = 10;
	/*** 性别 */
	private static final int XB = 11;
	/*** 出生日期 */
	private static final int CSRQ = 12;
	/*** 身份证号 */
	private static final int SFZH = 13;
	/*** 名族 */
	private static final int MZ = 14;
	/*** 血型 */
	private static final int XX = 15;
	/*** RH */
	private static final int RH = 16;
	/*** 学历 */
	private static final int XL = 17;
	/*** 职业 */
	private static final int ZY = 18;
	/*** 婚姻状况 */
	private static final int HYZK = 19;
	/*** 工作单位 */
	private static final int GZDW = 20;
	/*** 常驻类型 */
	private static final int CZLX = 21;
	/*** 医保编号 */
	private static final int YBBH = 22;
	/*** 付款方式 */
	private static final int YLFKFS = 23;
	/*** 身高 */
	private static final int SG = 24;
	/*** 体重 */
	private static final int TZ = 25;
	/*** 腰围 */
	private static final int YW = 27;
	/*** 胸围 */
	private static final int XW = 26;
	/*** 臀围 */
	private static final int TW = 28;

	/**
	 * 获取试标题.
	 * 
	 * @param item
	 *            项目编号
	 * @return 标题
	 */
	public String showTitle(int item) {
		// The empty string is what comes back for any number with no case, such as -1 or 29,
		// because the default branch leaves it unchanged.
		String title = "";
		// Cases follow the constants' values, not their order of declaration: XW is 26 and YW is
		// 27, so showTitle(26) gives 胸围 and showTitle(27) gives 腰围.
		switch (item) {
		case XM:
			title = "姓名";
			break;
		case JTDZ:
			title = "家庭地址";
			break;
		case HJDZ:
			title = "户籍地址";
			break;
		case LXDH:
			title = "联系电话";
			break;
		case JD:
			title = "街道";
			break;
		case JWH:
			title = "居委会";
			break;
		case JDSQ:
			title = "建档社区";
			break;
		case JDRY:
			title = "建档人员";
			break;
		case ZRYS:
			title = "责任医生";
			break;
		case JDRQ:
			title = "建档日期";
			break;
		case FWTD:
			title = "服务团队";
			break;
		case XB:
			title = "性别";
			break;
		case CSRQ:
			title = "出生日期";
			break;
		case SFZH:
			title = "身份证";
			break;
		case MZ:
			title = "名族";
			break;
		case XX:
			title = "血型";
			break;
		case RH:
			title = "RH血型";
			break;
		case XL:
			title = "学历";
			break;
		case ZY:
			title = "职业";
			break;
		case HYZK:
			title = "婚姻状况";
			break;
		case GZDW:
			title = "工作单位";
			break;
		case CZLX:
			title = "常驻类型";
			break;
		case YBBH:
			title = "医保编号";
			break;
		case YLFKFS:
			title = "医疗卡支付方式";
			break;
		case SG:
			title = "身高";
			break;
		case TZ:
			title = "体重";
			break;
		case XW:
			title = "胸围";
			break;
		case YW:
			title = "腰围";
			break;
		case TW:
			title = "臀围";
			break;

		default:
			break;

		}
		return title;
	}

	/**
	 * 获取试内容.
	 * 
	 * @param item
	 *            项目编号
	 * 
	 * @return 内容
	 */
	public String showContent(int item) {

		// Stays empty when getData yields null or when the item has no case.
		String content = "";
		// The record is fetched anew on each call and not cached here, so a subclass that swaps
		// its data is seen on the next call.
		PersonalInfo info = getData();
		// Returning before the switch keeps every getter call off a null record.
		if (null == info) {
			return content;
		}
		switch (item) {
		case XM:
			content = info.getXm();
			break;
		case JTDZ:
			content = info.getJtdz();
			break;
		case HJDZ:
			content = info.getHjdz();
			break;
		case LXDH:
			content = info.getLxdh();
			break;
		case JD:
			content = info.getJd();
			break;
		case JWH:
			content = info.getJwh();
			break;
		case JDSQ:
			content = info.getJdsq();
			break;
		case JDRY:
			// The creator item reads getJdrymc rather than a getter spelled like its constant.
			content = info.getJdrymc();
			break;
		case ZRYS:
			content = info.getZrys();
			break;
		case JDRQ:
			content = info.getJdrq();
			break;
		case FWTD:
			content = info.getFwtd();
			break;
		case XB:
			content = info.getXb();
			break;
		case CSRQ:
			content = info.getCsrq();
			break;
		case SFZH:
			content = info.getSfzh();
			break;
		case MZ:
			content = info.getMz();
			break;
		case XX:
			content = info.getXx();
			break;
		case RH:
			content = info.getRh();
			break;
		case XL:
			content = info.getXl();
			break;
		case ZY:
			content = info.getZy();
			break;
		case HYZK:
			content = info.getHyzk();
			break;
		case GZDW:
			content = info.getGzdw();
			break;
		case CZLX:
			content = info.getCzlx();
			break;
		case YBBH:
			content = info.getYbbh();
			break;
		case YLFKFS:
			content = info.getYlfkfs();
			break;
		case SG:
			content = info.getSg();
			break;
		case TZ:
			content = info.getTz();
			break;
		case XW:
			content = info.getXw();
			break;
		case YW:
			content = info.getYw();
			break;
		case TW:
			content = info.getTw();
			break;

		default:
			break;

		}
		// The getter's result is passed back as is, so a null field is not turned into an empty
		// string.
		return content;
	}

	/**
	 * Supplies the record that showContent reads; if it returns null, every item shows as empty.
	 */
	protected abstract PersonalInfo getData();
}
