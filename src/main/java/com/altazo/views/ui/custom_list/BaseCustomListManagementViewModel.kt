/*
 * Declares, as an abstract ViewModel, the state and callbacks that a screen for showing and
 * editing one custom list reads, and leaves their values to subclasses. The editable ids,
 * categories and items are SnapshotStateLists, so composables reading them recompose when entries
 * change. Title, description and list item editing are held as mutable properties. Saving and
 * deleting each pair a Context-taking trigger with success and failure callbacks. Only two members
 * carry concrete behavior here: navigation settings, which are assigned once, and the switch into
 * list item editing mode.
 */
package com.altazo.views.ui.custom_list

import android.content.Context

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel

import com.altazo.app_common.datamodel.appconfig.StreamingProviderOrderedResponse
import com.altazo.app_common.datamodel.custom_list.CustomList
import com.altazo.app_common.datamodel.custom_list.ListItem
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.views.ui.content_detail.interfaces.IContentRefreshable
import com.altazo.views.ui.view_model.interfaces.ILazyReorderableList
import com.altazo.views.ui.view_model.interfaces.ISuppliesOptionalActivityCoverImages
import com.altazo.views.ui.view_model.interfaces.IViewModelInterestsUpdateable
import com.altazo.views.utility.navigation.MasterNavigationSettings

abstract class BaseCustomListManagementViewModel : ViewModel(), ILazyReorderableList,
    IViewModelInterestsUpdateable, IContentRefreshable, ISuppliesOptionalActivityCoverImages {

    /** This is initialized here and not in the view model constructor; only the first call takes effect.*/
    lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Reading navigationSettings before any call to this method throws
     * UninitializedPropertyAccessException.
     */
    fun initNavigationSettings(navigationSettings: MasterNavigationSettings) {
        // Checking isInitialized on the property reference is the only way to test a lateinit
        // property without triggering that exception.
        if (!this::navigationSettings.isInitialized) {
            this.navigationSettings = navigationSettings
        }
    }

    abstract val managementMode: ContentManagementMode
    abstract val viewTitle: String
    abstract val customListOwnerId: Long
    abstract val selectedCountAsString: String
    abstract val customListId: Long
    abstract val customList: CustomList?
    abstract val unselectedListItems: SnapshotStateList<Long>
    abstract val selectedCategories: SnapshotStateList<TagContainer>
    abstract var editableCustomListTitle: String
    abstract var editableCustomListDescription: String
    abstract val editableListIds: SnapshotStateList<Long>
    abstract val editableSelectedCategoryIds: SnapshotStateList<Long>
    abstract val editableListItems: SnapshotStateList<ListItem>
    abstract val editableUnselectedCategoryIDs: SnapshotStateList<Long>
    abstract val onClickSaveButton: (Context) -> Unit
    abstract val onSaveSuccess: () -> Unit
    abstract val onSaveFailed: (Context) -> Unit
    /**
     * The base class never reads this flag; each subclass decides which edits count.
     */
    abstract val isEditingAnything: Boolean
    abstract fun resetEditValues()
    abstract var isEditingListItems: Boolean

    /**
     * Label of the button that starts editing the list items.
     */
    abstract val editListLabel: AnnotatedString

    /**
     * Puts the list items into edit mode, where they can be removed and reordered.
     */
    fun onStartListEditing() {
        // This only sets the abstract property, so the effect depends on the subclass's setter and
        // on whoever observes the flag.
        isEditingListItems = true
    }

    abstract val onClickActionButton: () -> Unit
    abstract val showSaveButton: Boolean
    abstract val showActionButton: Boolean
    abstract val showDeleteButton: Boolean
    abstract val showTitle: Boolean

    abstract val onDeleteCustomList: (Context) -> Unit
    /**
     * Unlike the abstract delete callbacks, this one is assigned from outside the subclass;
     * invoking it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onCustomListDeleted: () -> Unit
    abstract val onDeleteSuccess: () -> Unit
    abstract val onDeleteFailed: (Context) -> Unit

    abstract val onRemoveListItem: (ListItem) -> Unit

    abstract var isPickingStreamingProvider: Boolean
    abstract val streamingProviders: List<StreamingProviderOrderedResponse>
    abstract val pickingStreamingProviderForContentId: Long
    abstract fun pickStreamingProviderForItem(listItem: ListItem)
    abstract fun onStreamingProviderSelected(selectedStreamingProvider: StreamingProviderOrderedResponse)

}
