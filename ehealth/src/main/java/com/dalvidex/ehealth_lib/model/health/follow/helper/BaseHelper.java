package com.dalvidex.ehealth_lib.model.health.follow.helper;

import com.dalvidex.ehealth_lib.model.health.disease.helper.Helper;

/**
 * A follow-up row shown as a title and three lines, the same display fields as the disease rows.
 */
public abstract class BaseHelper extends Helper {
}
