/*
 * Pairs one stored analytic with the database row id it was read from, so a sent batch can be
 * deleted by id.
 */
package com.altazo.common.services;

import com.altazo.sdk.data.AnalyticShortResponse;

public class AnalyticData
{
	private int rowId;
	private AnalyticShortResponse analytic;

	public AnalyticData(int rowId, AnalyticShortResponse analytic)
	{
		this.rowId = rowId;
		this.analytic = analytic;
	}

	public AnalyticShortResponse getAnalytic()
	{
		return analytic;
	}

	public int getRowId()
	{
		return rowId;
	}
}
