/*
 * Payload type that ReportDetailActivity uses for its bridge messages.
 */
package com.dalvidex.ehealth_zj.ui.web.js;

public class JSReportData {
}
