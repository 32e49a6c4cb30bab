/*
 * Collects analytics read from the database and builds, on demand, the parenthesized row id list
 * that the service passes to deleteRecords once a batch has been sent.
 */
package com.altazo.common.services;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AnalyticDataList
{
	private String mDeleteString = null;
	private ArrayList<AnalyticData> mItems = new ArrayList<>();
	public void add(AnalyticData data)
	{
		if (data != null)
		{
			mItems.add(data);
			// Clears the cached delete string so that the next call rebuilds it with the new row.
			mDeleteString = null;
		}
	}

	public void addAll(List<AnalyticData> list)
	{
		for(AnalyticData data : list)
		{
			add(data);
		}
	}

	public void addAll(AnalyticDataList list)
	{
		if (list != null)
		{
			addAll(list.mItems);
		}
	}

	public AnalyticData get(int index)
	{
		// Returns null for an index past the end; a negative index still throws from
		// ArrayList.get.
		return mItems.size() > index ? mItems.get(index) : null;
	}

	/**
	 * Example: row ids 4, 7 and 9 append as "(4,7,9," and the trailing comma is replaced, giving
	 * "(4,7,9)". An empty list returns null. The result is cached until add is called again.
	 */
	public String getDeleteString()
	{
		if (TextUtils.isEmpty(mDeleteString))
		{
			if (mItems.size() > 0)
			{
				StringBuilder s = new StringBuilder();
				s.append("(");
				for (AnalyticData p : mItems)
				{
					s.append(p.getRowId());
					s.append(",");
				}
				s.replace(s.length() - 1, s.length(), ")");
				mDeleteString = s.toString();
			}
			else
			{
				mDeleteString = null;
			}
		}

		return mDeleteString;
	}

	public ArrayList<AnalyticData> getItems()
	{
		return mItems;
	}

	public int size()
	{
		return mItems.size();
	}
}
