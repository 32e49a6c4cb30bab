/*
 * Shows the time slots loaded for the selected item as a horizontally scrolling row and adds a
 * loading entry at the end while the view model is still fetching. A slot is marked selected when
 * it equals the view model's selectedTimeSlot, and tapping a slot toggles that selection. The row
 * reads selectedDate with a non-null assertion, so it should be composed only after a date is
 * chosen. The loading text and its style come from the ScheduleTemplate.
 */
package com.altazo.views.ui.schedule

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.altazo.common.calendar.ITimeSlot
import com.altazo.common.compose.ui.theme.templates.views.schedule.ScheduleTemplate

@OptIn(ExperimentalFoundationApi::class)
internal class TimeSlotRow(private val timeSlots: List<ITimeSlot>, private val viewModel: IScheduleViewModel, private val viewTheme: ScheduleTemplate) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The remembered list state keeps the row's scroll position across recompositions.
        val rowState = rememberLazyListState()
        LazyRow(
            modifier = Modifier, state = rowState) {
            run {
                // With an empty list no slot items are emitted, so the row shows only the loading
                // entry, or nothing when not loading.
                items(timeSlots.size) { index ->
                    val timeSlot = timeSlots[index]
                    // Selection is found by equality with the view model's slot, so only the
                    // matching slot is drawn as selected.
                    TimeSlotItem(modifier = Modifier.animateItemPlacement(), slot = timeSlot, selected = viewModel.selectedTimeSlot == timeSlot, day = viewModel.selectedDate!!) {
                        // For example, if slot A is selected, tapping A clears the selection and
                        // tapping B selects B.
                        viewModel.selectedTimeSlot = if (viewModel.selectedTimeSlot == it) null else it
                    }
                }
                // The loading entry comes after any slots already present, so a partly filled row
                // still shows progress at its end.
                if (viewModel.isLoadingTimeSlots) {
                    item {
                        // The Surface provides the content colour that LocalContentColor reads for
                        // the indicator below.
                        Surface {
                            Row(
                                modifier = Modifier
                                    .padding(10.dp)
                                    .animateItemPlacement(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                //circular progress indicator loading
                                CircularProgressIndicator(

                                    color = LocalContentColor.current
                                )
                                Spacer(modifier = Modifier.size(10.dp))
                                // The loading message is cut to two lines and ends with an
                                // ellipsis, so a long template string cannot make the row taller.
                                Text(
                                    modifier = Modifier
                                        .padding(end = 2.dp),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    text = viewTheme.loadingTimeSlotsText,
                                    style = viewTheme.loadingTimeSlotsTextStyle
                                )
                            }
                        }
                    }

                }
            }
        }
    }
}
