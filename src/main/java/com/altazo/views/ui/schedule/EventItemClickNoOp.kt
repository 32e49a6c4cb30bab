package com.altazo.views.ui.schedule

/**
 * No-op click handler for event items.
 */
private object EventItemClickNoOp : (IEventCalendarItem) -> Unit {
  /**
   * Returns Unit for every item, so tapping an event does nothing.
   */
  override fun invoke(_ignored: IEventCalendarItem) = Unit
}
