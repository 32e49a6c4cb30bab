/*
 * Holds the editable state of an influencer group for a create or edit screen and writes changes
 * back through the content repository. On construction it reads the content id and management mode
 * from the saved state, fetches the group, refreshes its admin and member lists, then loads the
 * active multiverse providers from the app config. Assigning a different `group` copies its fields
 * into the Compose-observed editable properties and re-runs the tag search, so `selectedTags`
 * follows the group's audiences. User edits touch only the editable fields and the add/remove
 * lists held on `group`. `saveEdits` builds a copy from these, validates it and sends it through
 * `update`, while provider picking works on a temporary provider that is committed only when
 * picking is done.
 */
package com.altazo.views.ui.influencers

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.common.collect.Sets
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderOrderedResponse
import com.altazo.app_common.datamodel.appconfig.MultiverseProviderResponse
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.group.Group
import com.altazo.app_common.datamodel.interfaces.IGroup
import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups
import com.altazo.app_common.datamodel.user.User
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_default_views.R
import com.altazo.common.compose.Utility
import com.altazo.common.compose.datamodel.general.ContentManagementMode
import com.altazo.common.compose.datamodel.tag.TagContainer
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider
import com.altazo.common.compose.repository.environment.EnvironmentRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.views.utility.navigation.MasterNavigationSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hilt supplies the constructor arguments and the saved state, and list scroll state is delegated
 * to `DefaultLazyListState`.
 */
@HiltViewModel
class InfluencerManagementViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val tagsProvider: IIdentityTagsProvider,
    override val contentRepository: ContentRepository? = null,
    val environmentRepository: EnvironmentRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    savedStateHandle: SavedStateHandle
) : BaseInfluencerManagementViewModel(),
    ILazyListState by DefaultLazyListState() {

    /**
     * Every coroutine this class launches runs in `viewModelScope`, so the jobs are cancelled when
     * the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    override var group: Group
        get() = _group
        set(value) {
            // Assigning a group equal to the current one does nothing, so pending user edits in
            // the editable fields survive a refetch that returns the same data.
            if (_group != value) {
                _group = value
                // Update all the editable fields here
                editableImageId = _group.groupImageId
                editableImageUrl = _group.groupImageUrl
                editableGroupName = _group.groupName
                editableGroupAbout = _group.groupAbout
                editableTeleportUrl = _group.teleportUrl ?: ""
                editablePrivacy = _group.groupPrivate
                editableSelectedTagIds = _group.groupAudiences.toMutableList()
                editableAdminList = _group.adminList
                editableMemberList = _group.memberList
                editableMultiverseProvider = _group.groupMultiverse
                editableTeleportUrl = _group.teleportUrl ?: ""

                // The lambda runs when the provider reports its search; with `ignoreHierarchy`
                // set, only the checked top-level results become `selectedTags`.
                tagsProvider.beginSearch(
                    userSelectedTags = editableSelectedTagIds.toList()
                ) {
                    if (tagsProvider.ignoreHierarchy) {
                        selectedTags =
                            tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
                    } else {
                        // With the hierarchy kept, the checked children of every result replace
                        // the current list.
                        selectedTags = tagsProvider.searchResultsV2.flatMap { it.getChildren() }
                            .filter { it.isChecked }.toMutableList()
                    }
                }
            }
        }

    override var allowUserRowClick: Boolean by mutableStateOf(true)
    override var isPickingMultiverseProvider: Boolean by mutableStateOf(false)
    override var multiverseProviders: List<MultiverseProviderOrderedResponse> = mutableStateListOf()
    /**
     * Since `&&` binds tighter than `||`, the row shows when creating with at least one provider
     * available, or in either mode once the current provider is valid.
     */
    override val showMultiverseProvider: Boolean
        get() = managmentMode == ContentManagementMode.CREATE && multiverseProviders.isNotEmpty() || editableMultiverseProvider.isValid
    override val enableMultiverseEdit: Boolean
        get() = managmentMode == ContentManagementMode.CREATE
    /**
     * While picking a provider, the title names the picker and not the create or edit mode.
     */
    override val viewTitle: String
        get() = when {
            isPickingMultiverseProvider -> stringResourceProvider.getString(id = R.string.multiverse_provider)
            else -> when (managmentMode) {
                ContentManagementMode.CREATE -> stringResourceProvider.getString(
                    id = R.string.create_influencer
                )

                ContentManagementMode.EDIT -> stringResourceProvider.getString(id = R.string.edit_influencer)
            }
        }
    override val onClickSaveButton: () -> Unit = {}
    /**
     * The save action is hidden only while the provider picker is open.
     */
    override val showSaveAction: Boolean
        get() = when {
            isPickingMultiverseProvider -> false
            else -> true
        }
    override lateinit var navigationSettings: MasterNavigationSettings
    /**
     * Starts as CREATE and is overwritten from the saved state in `init`.
     */
    override var managmentMode: ContentManagementMode by mutableStateOf(ContentManagementMode.CREATE)
    override var content: Content by mutableStateOf(Content())
    override var editableMultiverseProvider: MultiverseProviderResponse by mutableStateOf(
        MultiverseProviderResponse()
    )
    override var tempMultiverseProvider: MultiverseProviderResponse by mutableStateOf(
        MultiverseProviderResponse()
    )
    override var editableImageId: Long by mutableStateOf(-1L)
    override var editableImageUrl: String by mutableStateOf("")
    override var editableGroupAbout: String by mutableStateOf("")
    override var editableGroupName: String by mutableStateOf("")
    override var editableTeleportUrl: String by mutableStateOf("")
    override var editablePrivacy: Boolean by mutableStateOf(false)
    /**
     * Unlike most fields here this is not Compose state. It changes only through the `group`
     * setter and `updateSelectedInterests`, and the UI observes `selectedTags` instead.
     */
    override var editableSelectedTagIds: List<Long> = mutableListOf()
        private set
    override var editableAdminList: List<User> by mutableStateOf(mutableListOf())
    override var editableMemberList: List<User> by mutableStateOf(mutableListOf())

    /**
     * Collects tag ids the user deselected across calls to `updateSelectedInterests`. `saveEdits`
     * sends it as the audiences to remove.
     */
    private val editableUnselectedTagIds: MutableList<Long> = mutableListOf()
    override var hasBeenLoadedOnce: Boolean by mutableStateOf(false)

    override var selectedTags: MutableList<TagContainer> by mutableStateOf(mutableListOf())
    override var imageSelectionRequested: Boolean by mutableStateOf(value = false)
    override lateinit var onGroupDeleted: () -> Unit
    override lateinit var onGroupCreated: () -> Unit
    /**
     * Counts the tag containers in `selectedTags`, not the ids in `editableSelectedTagIds`, so the
     * two can differ until a tag search finishes.
     */
    override fun getSelectedCountAsString(context: Context): String {
        return context.getString(
            R.string.edit_profile_selected_interests_count_format,
            selectedTags.size.toString()
        )
    }

    init {
        // -1 means there is no existing group to load, and getUpdatedGroup skips the fetch for
        // it.
        contentId = savedStateHandle.get<Long>("CONTENT_ID") ?: -1L
        // A missing key falls back to CREATE, but a stored string that names no enum constant
        // makes `valueOf` throw `IllegalArgumentException`.
        managmentMode =
            ContentManagementMode.valueOf(
                savedStateHandle.get<String>("CONTENT_MANAGEMENT_MODE")
                    ?: ContentManagementMode.CREATE.name
            )

        // Steps run in order inside one coroutine: the group and its user lists are loaded before
        // the providers, and `hasBeenLoadedOnce` is set only after both.
        scope.launch {
            // Set before the first fetch, so the `group` setter's tag search takes the
            // child-flattening branch.
            tagsProvider.ignoreHierarchy = false
            // `continueWith` runs even when no group was fetched, so the admin and member refresh
            // also runs on the default group.
            getUpdatedGroup(
                contentId,
                continueWith = {
                    getAdminList(group)
                    getMemberList(group)
                    editableMultiverseProvider = group.groupMultiverse
                })

            val multiverseProvidersResponse = applicationRepository
                ?.getAppConfigResponse()
                ?.multiverseProviders
            // Only active providers are offered, ordered by their configured order
            if (multiverseProvidersResponse != null && multiverseProvidersResponse.active) {
                multiverseProviders = multiverseProvidersResponse
                    .items
                    .filter { it.active }
                    .sortedBy { mp -> mp.order }
            }

            // Flips once and is never reset here, marking the end of the first load.
            if (!hasBeenLoadedOnce) {
                hasBeenLoadedOnce = true
            }
        }
    }

    /**
     * The edited text fields go into the copy that is uploaded, but only the image id, image URL
     * and multiverse provider are read back from the result. Other edits stay in the editable
     * fields until saved.
     */
    override fun updateContentImage(context: Context, content: Content, imageFilePath: String) {
        viewModelScope.launch {
            Utility.showIndeterminateProgress(context)
            val uploadedGroup = group.copy(
                groupImageId = editableImageId,
                groupImageUrl = editableImageUrl,
                groupName = editableGroupName,
                groupAbout = editableGroupAbout,
                groupPrivate = editablePrivacy
            ).performUploadGroupImage(imageFilePath, contentRepository as IWorksOnGroups)
            editableImageId = uploadedGroup.groupImageId
            editableImageUrl = uploadedGroup.groupImageUrl
            editableMultiverseProvider = uploadedGroup.groupMultiverse
            Utility.hideIndeterminateProgress(context)
        }
    }

    /**
     * Refetches members through `group` and diffs them against its stored list. For example,
     * stored {A, B} and fetched {B, C} give intersection {B}, `memberListAdd` = [C], and A
     * appended to `memberListRemove`. The group is replaced only if the result is not equivalent,
     * which runs the setter and resets the editable fields. The cast requires the repository to
     * return a `Group`.
     */
    suspend fun getMemberList(groupToUse: IGroup) {
        val changedValuesGroup = group.getMemberList(contentRepository as IWorksOnGroups)
        val originalMemberList = group.memberList.toSet()
        val currentMemberList = changedValuesGroup.memberList.toSet()
        val intersection = Sets.intersection(originalMemberList, currentMemberList)
        val membersToAdd = Sets.difference(currentMemberList, intersection)
        changedValuesGroup.memberListAdd = membersToAdd.toMutableList()
        changedValuesGroup.memberListRemove.addAll(
            Sets.difference(originalMemberList, intersection).toMutableList()
        )
        // make sure remove doesn't have users in add list
        changedValuesGroup.memberListRemove.removeAll(changedValuesGroup.memberList)

        if (!group.isEquivalent(changedValuesGroup)) {
            group = changedValuesGroup as Group
        }

    }

    /**
     * Same diff as `getMemberList`, applied to admins. Stored {A, B} and fetched {B, C} give
     * `adminListAdd` = [C], and A is appended to `adminListRemove`. A non-equivalent result
     * replaces `group` through its setter.
     */
    suspend fun getAdminList(groupToUse: IGroup) {
        val changedValuesGroup = group.getAdminList(contentRepository as IWorksOnGroups)
        val originalAdminList = group.adminList.toSet()
        val currentAdminList = changedValuesGroup.adminList.toSet()
        val intersection = Sets.intersection(originalAdminList, currentAdminList)
        val adminsToAdd = Sets.difference(currentAdminList, intersection)
        changedValuesGroup.adminListAdd = adminsToAdd.toMutableList()
        changedValuesGroup.adminListRemove.addAll(
            Sets.difference(originalAdminList, intersection).toMutableList()
        )
        // make sure remove doesn't have users in add list
        changedValuesGroup.adminListRemove.removeAll(changedValuesGroup.adminList)

        if (!group.isEquivalent(changedValuesGroup)) {
            group = changedValuesGroup as Group
        }

    }

    /**
     * Builds the group to save from the editable fields, turning a blank teleport URL into null.
     * The pending admin and member changes recorded on `group` by the selection methods are
     * carried over.
     */
    override fun saveEdits(context: Context) {
        val changedValuesGroup = group.copy(
            groupImageId = editableImageId,
            groupImageUrl = editableImageUrl,
            groupName = editableGroupName,
            groupAbout = editableGroupAbout,
            groupAudiences = editableSelectedTagIds,
            groupPrivate = editablePrivacy,
            adminList = editableAdminList,
            memberList = editableMemberList,
            teleportUrl = editableTeleportUrl.ifBlank { null }
        )

        // Every currently selected tag id is sent as an addition, not only the ones that are new
        // since loading.
        changedValuesGroup.audiencesToAdd = editableSelectedTagIds.toMutableList()
        changedValuesGroup.audiencesToRemove = editableUnselectedTagIds
        changedValuesGroup.adminListAdd = group.adminListAdd
        changedValuesGroup.adminListRemove = group.adminListRemove
        changedValuesGroup.memberListAdd = group.memberListAdd
        changedValuesGroup.memberListRemove = group.memberListRemove
        changedValuesGroup.groupMultiverse = editableMultiverseProvider

        // `&&` short-circuits, so when nothing changed no validation dialog appears and nothing is
        // sent.
        if (!group.isEquivalent(changedValuesGroup) && validate(context, changedValuesGroup)) {
            update(context, changedValuesGroup)
        }
    }

    /**
     * Deletes the group passed in, which need not be this view model's `group`, then waits 3000 ms
     * before calling `onGroupDeleted`.
     */
    override fun deleteGroup(context: Context, group: IGroup) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            group.delete(contentRepository as IWorksOnGroups)
            Utility.showIndeterminateProgress(context)
            delay(3000)

            Utility.showIndeterminateProgress(context)
            onGroupDeleted()
            Utility.hideIndeterminateProgress(context)
        }

    }

    /**
     * Null lists count as empty. Example: selected ids {1, 2}, then a call with selected [3] and
     * unselected [1] leaves unselected [1] and selected {2, 3}. Reselecting 1 later removes it
     * from the unselected list, so it survives the final subtraction.
     */
    override fun updateSelectedInterests(selectedTags: List<Long>?, unselectedTags: List<Long>?) {
        val allSelectedTags = editableSelectedTagIds.toMutableSet()
        allSelectedTags.addAll(selectedTags.orEmpty())

        editableUnselectedTagIds.addAll(unselectedTags.orEmpty())
        // Removing the newly selected ids after adding the unselected ones means an id in both
        // arguments ends up selected.
        editableUnselectedTagIds.removeAll(selectedTags.orEmpty())

        allSelectedTags.removeAll(editableUnselectedTagIds)
        editableSelectedTagIds = allSelectedTags.toMutableList()

        tagsProvider.beginSearch(userSelectedTags = editableSelectedTagIds) {
            if (tagsProvider.ignoreHierarchy) {
                this.selectedTags =
                    tagsProvider.searchResultsV2.filter { it.isChecked }.toMutableList()
            } else {
                this.selectedTags = tagsProvider.searchResultsV2.flatMap { it.getChildren() }
                    .filter { it.isChecked }.toMutableList()
            }
        }
    }

    /**
     * Checks the name first and then the image. Only the first failure shows a dialog, and the
     * method returns false for it.
     */
    private fun validate(context: Context, toValidate: IGroup): Boolean {
        if (TextUtils.isEmpty(toValidate.groupName)) {
            val title = context.getString(R.string.error)
            val msg = context.getString(R.string.errors_group_name_empty)
            Utility.showBasicAlertDialog(context, title, msg)
            return false
        } else if (TextUtils.isEmpty(toValidate.groupImageUrl)) {
            val title = context.getString(R.string.error)
            val msg = context.getString(R.string.errors_group_image_empty)
            Utility.showBasicAlertDialog(context, title, msg)
            return false
        } else {
            return areRequiredInterestsSelected()
        }
    }

    private fun areRequiredInterestsSelected(): Boolean {
        return true
    }

    /**
     * Success is judged by comparing the repository's result with the current group: an equivalent
     * result counts as failure and shows a dialog. On success `group` becomes the submitted item,
     * not the returned one. `onGroupCreated` is called in both cases.
     */
    fun update(context: Context, itemToUpdate: IGroup) {
        scope.launch {
            Utility.showIndeterminateProgress(context)
            val updatedGroup = itemToUpdate.performUpdate(
                contentRepository as IWorksOnGroups,
                categoryFilterIds = AppCommonApplication.getApplicationFilters()
            )
            Utility.hideIndeterminateProgress(context)
            // if group is same as it was at start of update
            if (group.isEquivalent(updatedGroup)) {
                // update did not work
                val title = context.getString(R.string.unexpected_error_occurred)
                val msg = context.getString(R.string.failed_to_update_group)
                Utility.showBasicAlertDialog(context, title, msg)
            } else {
                // update worked
                group = itemToUpdate as Group
            }
            onGroupCreated()
        }
    }

    /**
     * The fetch increments the viewed count. A null result, or a null repository, leaves `content`
     * and `group` as they were, and `continueWith` runs either way.
     */
    suspend fun getUpdatedGroup(contentAlbumId: Long, continueWith: suspend () -> Unit) {
        // -1 is the "no group" value from the init block.
        if (contentAlbumId != -1L) {
            contentRepository?.fetchContent(
                incrementViewedCount = true,
                contentAlbumId = contentAlbumId
            )?.let {
                content = it
                // Assigning through the `group` setter fills the editable fields and starts the
                // tag search.
                group = Group.toGroup(content)
            }
        }
        continueWith()
    }

    override fun updateSelectedUsers(users: List<User>, selectionIdentifier: String) {
        // Only the exact identifiers "MODERATORS" and "MEMBERS" are handled; any other value is
        // ignored.
        when (selectionIdentifier) {
            "MODERATORS" -> {
                updateModeratorList(users)
            }

            "MEMBERS" -> {
                updateMembersList(users)
            }
        }
    }

    /**
     * Diffs the new selection against the currently edited admins, not the stored ones. Editable
     * {A, B} and users [B, C] set `adminListAdd` to [C] and append A to `adminListRemove`.
     */
    fun updateModeratorList(users: List<User>) {
        val intersection = Sets.intersection(
            editableAdminList.toSet(),
            users.toSet()
        )

        // The add list is replaced on each call while the remove list accumulates. The `removeAll`
        // below drops anyone re-added, so a user removed and then picked again is not left in both
        // lists.
        group.adminListAdd = Sets.difference(users.toSet(), intersection).toMutableList()
        group.adminListRemove.addAll(
            Sets.difference(
                editableAdminList.toSet(),
                intersection
            ).toMutableList()
        )
        // make sure remove doesn't have users in add list
        group.adminListRemove.removeAll(users)

        editableAdminList = users.toMutableList()
    }

    /**
     * Same diff as `updateModeratorList` for members. Editable {A, B} and users [B, C] set
     * `memberListAdd` to [C] and append A to `memberListRemove`.
     */
    fun updateMembersList(users: List<User>) {
        val intersection = Sets.intersection(
            editableMemberList.toSet(),
            users.toSet()
        )
        group.memberListAdd = Sets.difference(users.toSet(), intersection).toMutableList()
        group.memberListRemove.addAll(
            Sets.difference(
                editableMemberList.toSet(),
                intersection
            ).toMutableList()
        )
        // make sure remove doesn't have users in add list
        group.memberListRemove.removeAll(users)

        editableMemberList = users.toMutableList()
    }

    override fun onMultiverseProviderSelected(selectedMultiverseProvider: MultiverseProviderOrderedResponse) {
        // Choosing the provider that is already the temporary choice clears it, so a second tap
        // deselects it.
        tempMultiverseProvider = if (tempMultiverseProvider.equalsOrdered(selectedMultiverseProvider)) {
            MultiverseProviderResponse()
        } else {
            MultiverseProviderResponse(
                title = selectedMultiverseProvider.title,
                audienceId = selectedMultiverseProvider.audienceId,
                filterId = selectedMultiverseProvider.filterId,
                url = selectedMultiverseProvider.url
            )
        }
    }

    override fun pickMultiverseProvider() {
        // Starting from the committed provider shows it as already chosen in the picker.
        tempMultiverseProvider = editableMultiverseProvider
        isPickingMultiverseProvider = true
    }

    override fun onCancelPickingMultiverseProvider() {
        // Cancelling discards the temporary choice and leaves `editableMultiverseProvider`
        // unchanged.
        tempMultiverseProvider = MultiverseProviderResponse()
        isPickingMultiverseProvider = false
    }

    override fun onDonePickingMultiverseProvider() {
        isPickingMultiverseProvider = false
        // Finishing with no valid provider picked clears it. Any other choice is copied field by
        // field.
        editableMultiverseProvider = if(!tempMultiverseProvider.isValid){
            MultiverseProviderResponse()
        } else {
            MultiverseProviderResponse(
                title = tempMultiverseProvider.title,
                audienceId = tempMultiverseProvider.audienceId,
                filterId = tempMultiverseProvider.filterId,
                url = tempMultiverseProvider.url
            )
        }
        // Cleared so the next picking session starts from `pickMultiverseProvider` and not from a
        // stale choice.
        tempMultiverseProvider = MultiverseProviderResponse()
    }
}
