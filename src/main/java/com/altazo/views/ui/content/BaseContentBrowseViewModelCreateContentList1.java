/*
 * Continuation object for the suspending BaseContentBrowseViewModel.createContentList. Each
 * resumption goes through invokeSuspend, which stores the delivered result, flags label, and calls
 * createContentList again with null arguments and this object, so label and the saved fields carry
 * progress between suspensions.
 */
package com.altazo.views.ui.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Holds the suspended state of BaseContentBrowseViewModel.createContentList
final class BaseContentBrowseViewModelCreateContentList1 extends ContinuationImpl {
	Object saved0;
	Object saved1;
	Object saved2;
	Object saved3;
	Object saved4;
	Object saved5;
	Object saved6;
	int label;
	Object result;
	final BaseContentBrowseViewModel model;

	@SuppressWarnings("unchecked")
	BaseContentBrowseViewModelCreateContentList1(BaseContentBrowseViewModel model, Continuation<?> completion) {
		// completion is the caller's continuation, which is resumed once createContentList
		// finishes.
		super((Continuation<Object>) completion);
		this.model = model;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Marks the call as a resumption of the state machine
		label |= 0x80000000;
		return model.createContentList(null, null, null, null, this);
	}
}
