package com.dalvidex.ehealth_lib.model.register.summary;

/**
 * The quote for a reservation (preRegisterSummaryParamJkzj); nothing reads it yet.
 */
public class ReserveSummary {
}
