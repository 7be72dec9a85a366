/*
 * Drives the confirm screen of an order of type 挂号 or 预约. It fills the patient, card and reminder
 * parts of the view from hospital parameters stored locally, fetches patients and cards from the
 * server, and submits the order. For 挂号 the submit returns a summary, and the order is then either
 * paid through the inherited startAliPay flow or confirmed directly; after that, and after a
 * delay, the result is queried. For 预约 the submit response itself carries the final tips. Every
 * subscription made with Async.start is registered with the TasksRepository so detachView disposes
 * it, and attachView must run before any other method because each one uses mView.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.card.RegisterCard;
import com.dalvidex.ehealth_lib.model.common.Tips;
import com.dalvidex.ehealth_lib.model.hosdata.HosParam;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamDao;
import com.dalvidex.ehealth_lib.model.patient.Patient;
import com.dalvidex.ehealth_lib.model.register.RegConfirm;
import com.dalvidex.ehealth_lib.model.register.result.RegResult;
import com.dalvidex.ehealth_lib.model.register.summary.QueryParam;
import com.dalvidex.ehealth_lib.model.register.summary.RegisterSummary;
import com.dalvidex.ehealth_lib.model.schedule.Schedule;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.ui.account.p.PayPresenter;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;
import com.dalvidex.ehealth_zj.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth_zj.ui.register.v.RegConfirmActivity.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;

public class RegConfirmPresenter
        extends PayPresenter
        implements RegisterContract.IRegConfirmPresenter {

	/**
	 * Number of seconds that fetchOrderResult delays before subscribing to its result query.
	 */
	private static final int confirmDelay = 3;

	private RegisterContract.RegConfirmView mView;
	private TasksRepository                 tasksRepository;
	private Retrofit                        retrofit;
	private HspsDataSource                  hspsDataSource;
	/**
	 * Set by fetchOrderSubmit and read by fetchOrderConfirm and fetchOrderResult in their 挂号
	 * requests, so those two must run after a submit.
	 */
	private String                          orderHosCode;
	private HosParamMgt                     hosParamMgt;

	@Inject
	public RegConfirmPresenter(Retrofit retrofit, TasksRepository taskRepository,
	                           HspsDataSource hspsDataSource, HosParamMgt hosParamMgt, UserMgt userMgt) {
		super(userMgt);
		tasksRepository = taskRepository;
		this.hspsDataSource = hspsDataSource;
		this.retrofit = retrofit;
		this.hosParamMgt = hosParamMgt;
	}

	@Override
	public void initPatientInfo(Patient patient) {
		// With no patient given, a Patient is built from the current user's ID number, name and
		// phone number.
		if (patient == null) {//默认显示当前用户信息
			patient = new Patient();
			patient.setPatientID(getCurUser().getIdNo());
			patient.setPatientName(getCurUser().getName());
			patient.setPatientPhoneNum(getCurUser().getPhoneNumber());
		}

		mView.updatePatientView(patient);
	}

	@Override
	public void checkRegCardSupport(String hosID) {
		// For parameter 2010, a value of "1" or "2" shows the button; the two support flags are
		// always passed false. If no parameter is found, even under "default", the view is left
		// untouched.
		HosParam param = getParam(hosID, "2010");
		if (param != null) {
			String value = param.getParamValue();
			boolean isVisible = value.equals("1") || value.equals("2");//显示就诊卡绑定按钮

			mView.initCardView(isVisible, false, false);
		}
	}

	@Override
	public void checkResCardSupport(String hosID) {
		HosParam param = getParam(hosID, "2005");
		if (param != null) {
			String value = param.getParamValue();
			// Examples: "1" gives visible, supported and required; "2" gives visible, supported
			// and optional; "3" gives visible but not supported; any other value gives all three
			// false.
			boolean isVisible = value.equals("1") || value.equals("2") || value.equals("3");//该院支持就诊卡
			boolean isSupportCard = !value.equals("3");
			boolean isCardRequired = value.equals("1");

			mView.initCardView(isVisible, isSupportCard, isCardRequired);
		}
	}

	@Override
	public void getReminderTips(String hosID, RegConfirmActivity.Type orderType) {
		String paramCode = "";
		// The parameter code is chosen by order type. A type matched by neither case queries with
		// an empty code.
		switch (orderType) {
			case 挂号:
				paramCode = "2018";
				break;
			case 预约:
				paramCode = "2035";
				break;
		}

		HosParam param = getParam(hosID, paramCode);

		if (param != null) {
			mView.showReminderView(param.getParamValue());
		}
	}

	/* 查医院参数，若无数据则返回默认值 */
	private HosParam getParam(String hosCode, String paramCode) {
		// Both lookups always run, the hospital's own row first and then the row stored under
		// hospital code "default". The result is null only when both are missing, and callers then
		// skip their view update.
		QueryBuilder<HosParam> builder = hosParamMgt.getQueryBuilder();
		hosParamMgt.checkMgtStatus();

		builder.where(builder.and(HosParamDao.Properties.HospitalCode.eq(hosCode),
				HosParamDao.Properties.ParamCode.eq(paramCode)));
		HosParam param = hosParamMgt.queryOneBy(builder);

		// A fresh builder is needed because where() adds to the conditions already on a builder;
		// reusing it would require both hospital codes at once.
		builder = hosParamMgt.getQueryBuilder();
		builder.where(builder.and(HosParamDao.Properties.HospitalCode.eq("default"),
				HosParamDao.Properties.ParamCode.eq(paramCode)));
		HosParam defaultParam = hosParamMgt.queryOneBy(builder);

		return param == null ? defaultParam : param;
	}

	@Override
	public void fetchPatientData(String hosID) {
		mView.showProgress();

		Subscription sub = Async.start(retrofit.create(BaseApi.AccountApi.class)
				.searchCommonlyUsers(
						hspsDataSource.baseUrl("searchCommonlyUsers"),
						new Patient.QueryParam(getCurUser().getIdNo(), getCurUser().getSessionId(), "")
				), new AsyncHandler<Response<TBody<List<Patient>>>, BaseView>(mView) {

			@Override
			public void onNext(Response<TBody<List<Patient>>> response) {
				// A response code of 1 means success here, as in every handler in this class. A
				// success with a null list shows no dialog.
				if (response.getRspCode() == 1) {
					List<Patient> patientList = response.getRspData().getBody();
					if (patientList != null) {
						mView.showPatientDialog(patientList);
					}
				} else {
					mView.showMsg(response.getRspMsg());
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}
		});

		// Registering the subscription ties it to detachView, which disposes it.
		tasksRepository.addLifeCycleTask(sub);
	}

	@Override
	public void fetchUserCardInfo(String hosID, Patient patient) {
		mView.showProgress();

		Subscription sub = Async.start(retrofit.create(BaseApi.AccountApi.class)
				.searchCardNo(
						hspsDataSource.baseUrl("searchCardNo"),
						new RegisterCard.QueryParam2(
								getCurUser().getSessionId(),
								patient.getPatientID(),
								hosID)
				), new AsyncHandler<Response<TBody<List<RegisterCard>>>, BaseView>(mView) {
			@Override
			public void onNext(Response<TBody<List<RegisterCard>>> response) {
				if (response.getRspCode() == 1) {
					mView.updateCardList(response.getRspData().getBody());
				} else {
					mView.showMsg(response.getRspMsg());
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// After the base error handling runs, the view is also given a null card list.
				mView.updateCardList(null);
			}
		});

		tasksRepository.addLifeCycleTask(sub);
	}

	@Override
	public void fetchOrderSubmit(Type regType, RegisterCard card, String patientID, String hosId, Schedule schedule, String pwd) {
		// Kept for the later confirm and result requests, which are not given the hospital ID
		// directly.
		orderHosCode = hosId; //记录医院ID

		// With no card chosen, an empty RegisterCard supplies the card number and type instead of
		// a null dereference.
		if (card == null) {
			card = new RegisterCard();
		}
		QueryParam queryParam = new QueryParam(
				card.getCardNo(), card.getCardNoType(),
				hosId, patientID, schedule.getScheduFlow(), schedule.getSectionId(),
				getCurUser().getSessionId(), pwd
		).buildRegParam(getCurUser().getIdNo());

		mView.showProgress();
		switch (regType) {
			case 挂号:
				Subscription registerSummarySub =
						Async.start(retrofit.create(BaseApi.RegisterApi.class)
										.registerSummaryJkzj(
												hspsDataSource.baseUrl("registerSummaryJkzj"),
												queryParam),
								new AsyncHandler<Response<RegisterSummary>, BaseView>(mView) {
									@Override
									public void onNext(Response<RegisterSummary> response) {
										if (response.getRspCode() == 1) {
											RegisterSummary summary = response.getRspData();
											try {
												// The amount must be a whole number. For example,
												// "0" confirms right away, and "20" starts payment
												// with the server's pay sign. "20.5" throws, the
												// trace is printed and nothing more is sent to the
												// view.
												int cost = Integer.parseInt(summary.getXjzf());
												String orderID = summary.getRcptStreamNo();
												if (cost > 0) { //需要付款
													String aliPayStr = summary.getPaySign();
													startAliPay(aliPayStr, Type.挂号, orderID);
												} else { //不需付款，则跳过支付
													fetchOrderConfirm(Type.挂号, orderID);
												}
											} catch (NumberFormatException e) {
												e.printStackTrace();
											}
										} else {
											mView.showMsg(response.getRspMsg());
										}
									}
								});
				tasksRepository.addLifeCycleTask(registerSummarySub);
				break;
			case 预约:
				Subscription reserveConfirmSub =
						Async.start(retrofit.create(BaseApi.RegisterApi.class)
										.preRegisterConfirm(hspsDataSource.baseUrl(
												"preRegisterConfirm"),
												queryParam),
								new AsyncHandler<Response<RegResult.ReserveResult>, BaseView>(mView) {
									@Override
									public void onNext(Response<RegResult.ReserveResult> response) {
										// A 预约 ends here: on success the view gets the server's
										// tips, otherwise a single tip built by getErrorTips.
										List<Tips> tipsList;
										if (response.getRspCode() == 1) {
											tipsList = response.getRspData().getTips();
										} else {
											tipsList = getErrorTips(regType, response.getRspMsg());
										}

										mView.onRegFinish(
												response.getRspCode() == 1,
												(ArrayList<Tips>) tipsList);
									}
								});
				tasksRepository.addLifeCycleTask(reserveConfirmSub);
				break;
		}
	}

	private void startAliPay(String orderString, Type type, String orderID) {
		// The activity comes from the view itself or from its support Fragment. If neither yields
		// one, including a fragment whose getActivity() returns null, no payment starts.
		Activity activity = null;
		if (mView instanceof Activity) {
			activity = (Activity) mView;
		} else if (mView instanceof Fragment) {
			Fragment fragment = (Fragment) mView;
			activity = fragment.getActivity();
		}

		if (activity != null) {
			super.startAliPay(activity, orderString)
					.subscribe(status -> {
						switch (status) {
							// After a successful payment the flow goes straight to the result
							// query and skips fetchOrderConfirm, which the free path uses instead.
							case 成功:
								mView.showMsg("支付成功");
								fetchOrderResult(type, orderID);
								break;
							case 失败:
								mView.showMsg("支付失败");
								break;
						}
					});
		}
	}

	/**
	 * 挂号 sends the session, order ID and stored orderHosCode, while 预约 sends only the order ID.
	 * Either way, a success code leads on to fetchOrderResult.
	 */
	private void fetchOrderConfirm(Type regType, String orderID) {
		mView.showProgress();

		Observable<Response> ob = null;
		switch (regType) {
			case 挂号:
				ob = retrofit.create(BaseApi.RegisterApi.class)
						.confirmPayBiz(
								hspsDataSource.baseUrl("confirmPayBiz"),
								new RegConfirm.RegisterQueryParamZJ(
										getCurUser().getSessionId(), orderID, orderHosCode));
				break;
			case 预约:
				ob = retrofit.create(BaseApi.RegisterApi.class)
						.preRegisterConfirmJkzj(
								hspsDataSource.baseUrl("preRegisterConfirmJkzj"),
								new RegConfirm.ReserveQueryParamZJ(orderID));
				break;
		}

		Subscription sub = Async.start(ob, new AsyncHandler<Response, BaseView>(mView) {
			@Override
			public void onNext(Response response) {
				if (response.getRspCode() == 1) {
					fetchOrderResult(regType, orderID);
				} else {
					mView.showMsg(response.getRspMsg());
				}
			}
		});
		tasksRepository.addLifeCycleTask(sub);
	}

	private void fetchOrderResult(Type regType, String orderID) {
		mView.showProgress();
		switch (regType) {
			case 挂号:
				// delaySubscription holds the request back for confirmDelay (3) seconds before it
				// is sent.
				Subscription orderResultSub = Async.start(retrofit.create(BaseApi.RegisterApi.class)
								.getMyOrderInfo(
										hspsDataSource.baseUrl("getMyOrderInfo"),
										new RegResult.RegisterQueryParamZJ(orderHosCode, getCurUser().getIdNo(), getCurUser().getSessionId(), orderID))
								.delaySubscription(confirmDelay, TimeUnit.SECONDS), //延迟一段时间
						new AsyncHandler<Response<TBody<List<RegResult.RegisterResult>>>, BaseView>(mView) {
							@Override
							public void onNext(Response<TBody<List<RegResult.RegisterResult>>> response) {
								List<Tips> tipsList = null;
								if (response.getRspCode() == 1) {
									List<RegResult.RegisterResult> results = response.getRspData().getBody();
									// Only the first result's tips are used. A null or empty list
									// leaves tipsList null, yet onRegFinish still reports success.
									if (results != null && !results.isEmpty()) {
										tipsList = results.get(0).getTips();
									}
								} else {
									tipsList = getErrorTips(regType, response.getRspMsg());
								}

								mView.onRegFinish(
										response.getRspCode() == 1,
										(ArrayList<Tips>) tipsList);
							}
						});
				tasksRepository.addLifeCycleTask(orderResultSub);
				break;
			case 预约:
				// Same delay as the 挂号 branch; here the response carries the tips directly rather
				// than in a list.
				Subscription reserveResultSub = Async.start(retrofit.create(BaseApi.RegisterApi.class)
								.queryPreRegisterJkzj(hspsDataSource.baseUrl(
										"queryPreRegisterJkzj"),
										new RegResult.ReserveQueryParamZJ(orderID))
								.delaySubscription(confirmDelay, TimeUnit.SECONDS), //延迟一段时间
						new AsyncHandler<Response<RegResult.ReserveResult>, BaseView>(mView) {
							@Override
							public void onNext(Response<RegResult.ReserveResult> response) {
								List<Tips> tipsList;
								if (response.getRspCode() == 1) {
									tipsList = response.getRspData().getTips();
								} else {
									tipsList = getErrorTips(regType, response.getRspMsg());
								}

								mView.onRegFinish(
										response.getRspCode() == 1,
										(ArrayList<Tips>) tipsList);
							}
						});
				tasksRepository.addLifeCycleTask(reserveResultSub);
				break;
		}
	}

	private ArrayList<Tips> getErrorTips(Type type, String errMsg) {
		ArrayList<Tips> tips = new ArrayList<>();
		Tips errTips = new Tips();
		// For example, type 预约 with message "X" gives the title "预约失败", a newline, then "X".
		errTips.setTipTitle(type.toString() + "失败\n" + errMsg);
		tips.add(errTips);
		return tips;
	}

	@Override
	@Inject
	public void attachView(RegisterContract.RegConfirmView mView) {
		this.mView = mView;
	}

	@Override
	public void detachView() {
		// Disposes every subscription registered through addLifeCycleTask. mView stays set.
		tasksRepository.disposeByLifecycle();
	}

}
