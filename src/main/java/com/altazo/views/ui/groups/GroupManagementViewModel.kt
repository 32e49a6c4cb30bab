/*
 * Drives a Compose screen for creating or editing a group: each form field lives in a Compose
 * state holder that is seeded from the current group and read back when saving. On creation,
 * saved-state arguments pick the group id and mode. A coroutine then fetches the group, reconciles
 * its admin and member lists with the server, and loads the active multiverse providers. Edits to
 * tags, admins, members and the multiverse provider are staged locally, with pending add and
 * remove lists kept on the group. saveEdits builds a copy from the staged values, validates it and
 * sends it through update, which reports through onGroupCreated; deleteGroup reports through
 * onGroupDeleted.
 */
package com.altazo.views.ui.groups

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
 * The repositories are nullable with null defaults. Calls that use contentRepository assert it
 * with !!, so they throw NullPointerException when it is absent, while getUpdatedGroup and the
 * provider load use ?. and simply skip their work.
 */
@HiltViewModel
class GroupManagementViewModel @Inject constructor(
    val loggedInUserProvider: ILoggedInUserProvider,
    val stringResourceProvider: IStringResourceProvider,
    val tagsProvider: IIdentityTagsProvider,
    override val contentRepository: ContentRepository? = null,
    val environmentRepository: EnvironmentRepository? = null,
    val applicationRepository: ApplicationRepository? = null,
    savedStateHandle: SavedStateHandle
) : BaseGroupManagementViewModel(),
    ILazyListState by DefaultLazyListState() {

    /**
     * Coroutines launched through scope are tied to the ViewModel and cancelled when it is
     * cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; the same
     * holds for onGroupDeleted and onGroupCreated.
     */
    override lateinit var navigationSettings: MasterNavigationSettings

    /**
     * Each private mutableStateOf holder backs an override property through a get/set pair, so
     * Compose tracks reads of the property and recomposes when it is assigned.
     */
    private var allowUserRowClickState = mutableStateOf(true)
    override var allowUserRowClick: Boolean
        get() = allowUserRowClickState.value
        set(value) { allowUserRowClickState.value = value }

    private var isPickingMultiverseProviderState = mutableStateOf(false)
    override var isPickingMultiverseProvider: Boolean
        get() = isPickingMultiverseProviderState.value
        set(value) { isPickingMultiverseProviderState.value = value }

    /**
     * Starts empty; init replaces it with the active providers from app config, and
     * showMultiverseProvider tests it in create mode.
     */
    override var multiverseProviders: List<MultiverseProviderOrderedResponse> = mutableStateListOf()

    /**
     * Assigning a group that differs from _group copies each of its fields into the matching
     * editable state and resets the selected tag ids from its audiences, replacing any unsaved
     * edits; assigning an equal group does nothing. It then starts a tag search seeded with those
     * ids, whose callback rebuilds selectedTags from the checked results.
     */
    override var group: Group
        get() = _group
        set(value) {
            if (_group != value) {
                _group = value
                editableImageId = _group.groupImageId
                editableImageUrl = _group.groupImageUrl
                editableGroupName = _group.groupName
                editableGroupAbout = _group.groupAbout
                editableTeleportUrl = _group.teleportUrl?:""
                editablePrivacy = _group.groupPrivate
                selectedTagIdList = _group.groupAudiences.toMutableList()
                editableAdminList = _group.adminList
                editableMemberList = _group.memberList
                editableMultiverseProvider = _group.groupMultiverse
                editableTeleportUrl = _group.teleportUrl?:""
                tagsProvider.beginSearch(
                    editableSelectedTagIds.toList(),
                    callback = {
                        if (tagsProvider.ignoreHierarchy) {
                            selectedTags = tagsProvider.searchResultsV2.filter {
                                it.isChecked
                            }.toMutableList()
                        } else {
                            // In hierarchy mode the checked children replace selectedTags. With
                            // ignoreHierarchy, the checked top-level tags replace the list.
                            selectedTags = tagsProvider.searchResultsV2
                                .flatMap { tag -> tag.getChildren() }
                                .filter { childTag -> childTag.isChecked }
                                .toMutableList()
                        }
                    }
                )
            }
        }

    /**
     * Picking mode takes precedence: while a provider is being chosen the title is the provider
     * heading whatever the mode; otherwise CREATE and EDIT each map to their own string.
     */
    override val viewTitle get() = when {
        isPickingMultiverseProvider ->
            stringResourceProvider.getString(R.string.multiverse_provider)
        else ->
            when(managmentMode) {
                ContentManagementMode.CREATE ->
                    stringResourceProvider.getString(R.string.create_group)
                ContentManagementMode.EDIT ->
                    stringResourceProvider.getString(R.string.edit_group)
            }
    }

    /**
     * Save is hidden during picking; the pending choice in tempMultiverseProvider reaches
     * editableMultiverseProvider only through onDonePickingMultiverseProvider.
     */
    override val showSaveAction: Boolean
        get() = !isPickingMultiverseProvider

    /**
     * && binds tighter than ||, so this reads as (CREATE and providers non-empty) or a valid
     * provider is set. For example, EDIT mode with a valid provider shows the row, while CREATE
     * with no providers and no valid provider hides it.
     */
    override val showMultiverseProvider: Boolean
        get() =
            managmentMode == ContentManagementMode.CREATE &&
                    !multiverseProviders.isNullOrEmpty() ||
                    editableMultiverseProvider.isValid

    /**
     * In EDIT mode the provider row can still appear through showMultiverseProvider, but this
     * returns false.
     */
    override val enableMultiverseEdit: Boolean
        get() = managmentMode == ContentManagementMode.CREATE

    /**
     * Set in init from the saved-state argument; viewTitle has one branch per mode.
     */
    override var managmentMode by mutableStateOf(ContentManagementMode.CREATE)

    /**
     * Holds the raw content fetched in getUpdatedGroup; it stays an empty Content when no id was
     * supplied.
     */
    override var content by mutableStateOf(
        Content()
    )

    /**
     * The committed provider, which is saved with the group; tempMultiverseProvider below holds
     * the choice being made while picking.
     */
    private val editableMultiverseProviderState = mutableStateOf(
        MultiverseProviderResponse()
    )

    override var editableMultiverseProvider by editableMultiverseProviderState

    private val tempMultiverseProviderState = mutableStateOf(
        MultiverseProviderResponse()
    )

    override var tempMultiverseProvider by tempMultiverseProviderState

    /**
     * Tapping the provider that is already pending toggles it off, leaving an empty response.
     * Tapping another replaces the pending one with a fresh response built from its title,
     * audience id, filter id and url. For example, tapping provider X twice returns temp to empty.
     */
    override fun onMultiverseProviderSelected(
        selectedMultiverseProvider: MultiverseProviderOrderedResponse
    ) {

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

    /**
     * Seeds the pending choice with the committed provider, so the picker opens showing it, then
     * enters picking mode, which changes viewTitle and hides save.
     */
    override fun pickMultiverseProvider() {
        tempMultiverseProvider = editableMultiverseProvider
        isPickingMultiverseProvider = true
    }

    /**
     * Discards the pending choice; editableMultiverseProvider keeps its prior value.
     */
    override fun onCancelPickingMultiverseProvider() {
        tempMultiverseProvider = MultiverseProviderResponse()
        isPickingMultiverseProvider = false
    }

    override fun onDonePickingMultiverseProvider() {
        isPickingMultiverseProvider = false
        // When no valid provider is pending, Done clears it. Otherwise its four
        // fields are copied into a new response.
        editableMultiverseProvider = if (!tempMultiverseProvider.isValid) {
            MultiverseProviderResponse()
        } else {
            MultiverseProviderResponse(
                title = tempMultiverseProvider.title,
                audienceId = tempMultiverseProvider.audienceId,
                filterId = tempMultiverseProvider.filterId,
                url = tempMultiverseProvider.url
            )
        }
        // Temp is cleared, so the next pickMultiverseProvider starts only from the committed
        // value.
        tempMultiverseProvider = MultiverseProviderResponse()
    }

    /**
     * Starts at -1 and is overwritten whenever a different group is assigned or an image upload
     * completes.
     */
    private var editableImageIdState = mutableStateOf<Long>(-1)

    override var editableImageId: Long
        get() = editableImageIdState.value
        set(value) {
            editableImageIdState.value = value
        }

    private var editableImageUrlState = mutableStateOf<String>("")

    override var editableImageUrl: String
        get() = editableImageUrlState.value
        set(value) {
            editableImageUrlState.value = value
        }

    /**
     * Runs in viewModelScope behind an indeterminate progress indicator. The group sent for upload
     * carries the current editable name, about, privacy and image fields, but not staged tags or
     * user changes. Only the image id, image url and multiverse provider of the result are copied
     * back into the form; the other editable fields are left untouched.
     */
    override fun updateContentImage(
        context: Context,
        content: Content,
        imageFilePath: String
    ) {

        viewModelScope.launch {

            Utility.showIndeterminateProgress(context = context)

            // Get a copy of the group to update, with the new image information.
            val groupToUpdate = group.copy(
                groupImageId = editableImageId,
                groupImageUrl = editableImageUrl,
                groupName = editableGroupName,
                groupAbout = editableGroupAbout,
                groupPrivate = editablePrivacy
            )

            //  Upload the image (this will also save the group).
            val updatedGroup = groupToUpdate.performUploadGroupImage(
                imageFilePath,
                contentRepository!!
            )

            editableImageId = updatedGroup.groupImageId
            editableImageUrl = updatedGroup.groupImageUrl
            editableMultiverseProvider = updatedGroup.groupMultiverse

            Utility.hideIndeterminateProgress(context = context)
        }
    }

    private var editableGroupAboutState = mutableStateOf<String>("")

    override var editableGroupAbout: String
        get() = editableGroupAboutState.value
        set(value) {
            editableGroupAboutState.value = value
        }

    private var editableGroupNameState = mutableStateOf<String>("")

    override var editableGroupName: String
        get() = editableGroupNameState.value
        set(value) {
            editableGroupNameState.value = value
        }

    private var editableTeleportUrlState = mutableStateOf<String>("")

    override var editableTeleportUrl: String
        get() = editableTeleportUrlState.value
        set(value) {
            editableTeleportUrlState.value = value
        }

    private var editablePrivacyState = mutableStateOf<Boolean>(false)

    override var editablePrivacy: Boolean
        get() = editablePrivacyState.value
        set(value) {
            editablePrivacyState.value = value
        }

    /**
     * A plain list, not Compose state. It is replaced wholesale by the group setter and
     * updateSelectedInterests, and read through editableSelectedTagIds when saving and when
     * seeding tag searches.
     */
    private var selectedTagIdList = mutableListOf<Long>()

    override val editableSelectedTagIds: List<Long>
        get() = selectedTagIdList

    private var editableAdminListState = mutableStateOf<List<User>>(mutableListOf())

    override var editableAdminList: List<User>
        get() = editableAdminListState.value
        set(value) {
            editableAdminListState.value = value
        }

    private var editableMemberListState = mutableStateOf<List<User>>(mutableListOf())

    override var editableMemberList: List<User>
        get() = editableMemberListState.value
        set(value) {
            editableMemberListState.value = value
        }

    /**
     * Accumulates ids the user has deselected across calls to updateSelectedInterests. It is not
     * reset when group is replaced, and saveEdits passes it as audiencesToRemove.
     */
    private val editableUnselectedTagIds = mutableListOf<Long>()

    private var hasBeenLoadedOnceState = mutableStateOf(false)

    override var hasBeenLoadedOnce: Boolean
        get() = hasBeenLoadedOnceState.value
        set(value) {
            hasBeenLoadedOnceState.value = value
        }

    /**
     * Counts the resolved TagContainer entries in selectedTags, not the ids in
     * editableSelectedTagIds, so it follows the latest tag search result.
     */
    override fun getSelectedCountAsString(context: Context): String {

        return context.getString(
            R.string.edit_profile_selected_interests_count_format,
            selectedTags.size.toString()
        )

    }

    /**
     * Rebuilt by the tag search callbacks started from the group setter and from
     * updateSelectedInterests.
     */
    private var selectedTagsState = mutableStateOf<MutableList<TagContainer>>(mutableListOf())

    override var selectedTags: MutableList<TagContainer>
        get() = selectedTagsState.value
        set(value) {
            selectedTagsState.value = value
        }

    override val onClickSaveButton: () -> Unit = {}

    private var imageSelectionRequestedState = mutableStateOf(false)

    override var imageSelectionRequested: Boolean
        get() = imageSelectionRequestedState.value
        set(value) {
            imageSelectionRequestedState.value = value
        }

    init {

        // The arguments are read first so getUpdatedGroup sees the id. A missing CONTENT_ID
        // becomes -1 and a missing mode becomes CREATE, while a mode string that matches no enum
        // name makes valueOf throw IllegalArgumentException.
        contentId = savedStateHandle["CONTENT_ID"] ?: -1
        managmentMode = ContentManagementMode.valueOf(
            value =
                savedStateHandle["CONTENT_MANAGEMENT_MODE"] ?:
                ContentManagementMode.CREATE.name
        )

        scope.launch {

            // Hierarchy mode is set before any group is assigned, so the tag callbacks run by the
            // first group assignment take the child-tag branch.
            tagsProvider.ignoreHierarchy = false

            //  In the case where we are editing an existing Group,
            //  we first need to pull down the latest state of that Group.
            //  Note that if an ID is not provided it is set to -1.
            getUpdatedGroup(
                contentAlbumId = contentId,
            ) {

                // getAdminList runs before getMemberList, and each may assign group, so the member
                // pass starts from the admin-updated _group.
                getAdminList(group)
                getMemberList(group)

                // Assigned here as well because the group setter does nothing when the group is
                // unchanged, as when no id was supplied.
                editableMultiverseProvider = group.groupMultiverse

            }

            // fetch multiverse providers
            applicationRepository?.getAppConfigResponse()
                ?.multiverseProviders?.let { multiverseProviders ->
                //  set the list of available providers if the config is active
                if(multiverseProviders.active) {
                    // This runs only when the config's active flag is set. Inactive items are
                    // dropped and the rest are ordered ascending by order, e.g. orders 3, 1, 2
                    // become 1, 2, 3. If the repository or the config section is null, the list
                    // stays empty.
                    this@GroupManagementViewModel.multiverseProviders =
                        multiverseProviders.items.filter { providerItem ->
                            providerItem.active
                        }.sortedBy{ providerItem ->
                            providerItem.order
                        }
                }
            }

            // Set after both loads finish, since the suspend calls above run in sequence within
            // this coroutine.
            if (!hasBeenLoadedOnce) {
                hasBeenLoadedOnce = true
            }

        }


    }

    /**
     * Fetches the server member list for _group and reconciles it with the local one. Example:
     * local {A,B} and remote {B,C} give intersection {B}, so memberListAdd becomes {C} and A is
     * appended to memberListRemove. The result is assigned only when it differs from _group, which
     * resets the editable fields through the group setter.
     */
    suspend fun getMemberList(
        groupToUse: IGroup,
    ) {

        var groupWithUpdatedMemberList = _group.getMemberList(
            contentRepository!!
        )

        var existingMemberList = _group.memberList.toSet()
        var memberList = groupWithUpdatedMemberList.memberList.toSet()
        var memberIntersection = Sets.intersection(existingMemberList, memberList)

        var membersToRestore = Sets.difference(memberList, memberIntersection)
        groupWithUpdatedMemberList.memberListAdd = membersToRestore.toMutableList()

        // Members to remove are those who no longer exist on the remote member list.
        var membersToRemove = Sets.difference(existingMemberList, memberIntersection)
        groupWithUpdatedMemberList.memberListRemove.addAll(membersToRemove.toMutableList())
        // Drops from the removals anyone the fetched list still contains, such as a user flagged
        // for removal earlier who is present on the server.
        groupWithUpdatedMemberList.memberListRemove.removeAll(groupWithUpdatedMemberList.memberList)

        if (!_group.isEquivalent(groupWithUpdatedMemberList) ) {
            group = groupWithUpdatedMemberList as Group
        }

    }

    /**
     * Same reconciliation as getMemberList, for admins: server admins missing locally become
     * adminListAdd, local admins missing on the server are appended to adminListRemove, and any
     * still on the fetched list are removed from it. The cast to Group throws ClassCastException
     * if the fetched value is another IGroup.
     */
    suspend fun getAdminList(
        groupToUse: IGroup,
    ) {

        var groupWithUpdatedAdminList = _group.getAdminList(
            contentRepository!!
        )

        var existingAdminList = _group.adminList.toSet()
        var adminList = groupWithUpdatedAdminList.adminList.toSet()
        var adminListIntersection = Sets.intersection(existingAdminList, adminList)

        var adminsToRestore = Sets.difference(adminList, adminListIntersection)
        groupWithUpdatedAdminList.adminListAdd = adminsToRestore.toMutableList()

        // Admins to remove are those who no longer exist on the remote admin list.
        var adminsToRemove = Sets.difference(existingAdminList, adminListIntersection)
        groupWithUpdatedAdminList.adminListRemove.addAll(adminsToRemove.toMutableList())
        groupWithUpdatedAdminList.adminListRemove.removeAll(groupWithUpdatedAdminList.adminList)

        if (!_group.isEquivalent(groupWithUpdatedAdminList) ) {
            group = groupWithUpdatedAdminList as Group
        }

    }

    /**
     * Builds a copy of _group from the staged form values, storing a blank teleport URL as null.
     * All selected tag ids go into audiencesToAdd, the accumulated deselected ids into
     * audiencesToRemove, and the pending admin and member lists are carried over from _group.
     * Because of &&, validate and its alert dialogs run only when the copy differs from _group,
     * and update runs only when validation passes.
     */
    override fun saveEdits(context: Context) {

        var groupToSave = _group.copy(
            groupImageId = editableImageId,
            groupImageUrl = editableImageUrl,
            groupName = editableGroupName,
            groupAbout = editableGroupAbout,
            groupAudiences = editableSelectedTagIds,
            groupPrivate = editablePrivacy,
            adminList = editableAdminList,
            memberList = editableMemberList,
            teleportUrl =
                editableTeleportUrl.ifBlank { null }
        )
        groupToSave.audiencesToAdd = editableSelectedTagIds.toMutableList()
        groupToSave.audiencesToRemove = editableUnselectedTagIds

        groupToSave.adminListAdd = _group.adminListAdd
        groupToSave.adminListRemove = _group.adminListRemove

        groupToSave.memberListAdd = _group.memberListAdd
        groupToSave.memberListRemove = _group.memberListRemove

        groupToSave.groupMultiverse = editableMultiverseProvider

        if (!_group.isEquivalent(groupToSave) && validate(context, groupToSave)) {
            update(context, groupToSave)
        }

    }

    override lateinit var onGroupDeleted: () -> Unit

    /**
     * Calls delete on the given group, not _group, inside scope. It then waits three seconds with
     * the progress indicator showing before invoking onGroupDeleted and hiding the indicator.
     */
    override fun deleteGroup(
        context: Context,
        group: IGroup
    ) {

        scope.launch {

            Utility.showIndeterminateProgress(
                context = context
            )

            group.delete(
                contentRepository!!
            )

            Utility.showIndeterminateProgress(
                context = context
            )

            delay(3000)

            Utility.showIndeterminateProgress(
                context = context
            )

            //  Group delete event.
            onGroupDeleted()

            Utility.hideIndeterminateProgress(context = context)

        }

    }

    /**
     * Merges a tag selection change into the staged ids, treating null arguments as empty.
     * Example: current {1,2}, selected [3] and unselected [2] give newSelected {1,2,3}; 2 joins
     * the unselected list and 3 is removed from it, so {1,2,3} minus {2} gives {1,3}. Removing the
     * newly selected ids from the unselected list before subtracting it lets a tag deselected
     * earlier be chosen again.
     */
    override fun updateSelectedInterests(
        selectedTags: List<Long>?,
        unselectedTags: List<Long>?
    ) {

        // toMutableSet keeps first-seen order and drops duplicate ids.
        var newSelected = editableSelectedTagIds.toMutableSet()
        newSelected.addAll(selectedTags.orEmpty())
        editableUnselectedTagIds.addAll(unselectedTags.orEmpty())
        editableUnselectedTagIds.removeAll(selectedTags.orEmpty())
        newSelected.removeAll(editableUnselectedTagIds)

        selectedTagIdList = newSelected.toMutableList()


        // The search callback mirrors the one in the group setter: checked children in hierarchy
        // mode, checked top-level tags otherwise.
        tagsProvider.beginSearch(
            userSelectedTags = editableSelectedTagIds,
            callback = {

                if(!tagsProvider.ignoreHierarchy) {
                    this@GroupManagementViewModel.selectedTags = tagsProvider.searchResultsV2
                        .flatMap { tag -> tag.getChildren() }
                        .filter { childTag -> childTag.isChecked }
                        .toMutableList()
                } else {
                    this@GroupManagementViewModel.selectedTags = tagsProvider.searchResultsV2.filter {
                        it.isChecked
                    }.toMutableList()
                }

            }
        )


    }

    /**
     * Checks run in order and stop at the first failure, so at most one alert is shown; a group
     * with no name and no image reports only the missing name. TextUtils.isEmpty treats null and
     * "" as empty, so a name made of spaces passes.
     */
    private fun validate(
        context: Context,
        toValidate: IGroup
    ): Boolean = when {

        TextUtils.isEmpty(toValidate.groupName) -> {

            Utility.showBasicAlertDialog(
                mainActivity = context,
                titleText = context.getString(R.string.error),
                msgText = context.getString(R.string.errors_group_name_empty))

            false
        }

        TextUtils.isEmpty(toValidate.groupImageUrl)-> {

            Utility.showBasicAlertDialog(
                mainActivity = context,
                titleText = context.getString(R.string.error),
                msgText = context.getString(R.string.errors_group_image_empty))

            false
        }

        !areRequiredInterestsSelected() -> false

        else -> {
            true

        }

    }

    private fun areRequiredInterestsSelected(): Boolean {
        return true
    }

    /**
     * Sends the group with the application's category filters and hides progress when the call
     * returns. If the returned group is equivalent to the current _group, the update is treated as
     * failed and an alert is shown; otherwise the submitted group, not the returned one, becomes
     * group. onGroupCreated runs in either case.
     */
    fun update(
        context: Context,
        itemToUpdate: IGroup
    ) {

        scope.launch {

            Utility.showIndeterminateProgress(context = context)

            val updatedGroup = itemToUpdate.performUpdate(
                worksOnGroups = contentRepository!!,
                categoryFilterIds = AppCommonApplication.getApplicationFilters()
            )

            Utility.hideIndeterminateProgress(context = context)

            if (_group.isEquivalent(updatedGroup)) {

                Utility.showBasicAlertDialog(
                    mainActivity = context,
                    titleText = context.getString(R.string.unexpected_error_occurred),
                    msgText = context.getString(R.string.failed_to_update_group),
                )

            } else {

                group = itemToUpdate as Group

            }

            onGroupCreated()

        }

    }

    override lateinit var onGroupCreated: () -> Unit

    /**
     * The fetch is skipped when contentAlbumId is -1 or contentRepository is null. Otherwise the
     * fetched content replaces content and is converted to a Group, whose assignment reseeds the
     * form through the group setter.
     */
    suspend fun getUpdatedGroup(
        contentAlbumId: Long,
        continueWith: suspend () -> Unit
    ) {

        if (contentAlbumId != -1L) {

            this@GroupManagementViewModel.contentRepository?.let { contentSource ->

                // First fetch the latest content entity.
                val freshToUpdate = contentSource.fetchContent(
                    contentAlbumId = contentAlbumId
                )

                content = freshToUpdate

                // Initialize fields of the form based on actual content value.
                group = Group.toGroup(
                    content = content
                )

            }

        }

        // continueWith runs whether or not a fetch happened, so the admin and member passes in
        // init always run.
        continueWith()

    }

    /**
     * Only the exact identifiers "MODERATORS" and "MEMBERS" are handled; any other value is
     * ignored.
     */
    override fun updateSelectedUsers(
        users: List<User>,
        selectionIdentifier: String
    ) {
        if(selectionIdentifier == "MODERATORS") {
            updateModeratorList(users)
        } else if (selectionIdentifier == "MEMBERS") {
            updateMembersList(users)
        }
    }

    /**
     * Diffs the chosen users against the staged editableAdminList, not the server list.
     * adminListAdd is replaced on each call, while adminListRemove accumulates and then drops
     * anyone chosen again. Example: staged {A,B} and chosen {B,C} give add {C} and append A to the
     * removals; a later choice of {A,B,C} gives add {A} and removes A from the removals. These
     * lists change on the current group object, so the group setter does not run and other edits
     * stay.
     */
    fun updateModeratorList(users: List<User>) {
        //define difference on moderators
        var existingModeratorList = editableAdminList.toSet()
        var moderatorList = users.toSet()
        var moderatorIntersection = Sets.intersection(existingModeratorList, moderatorList)

        var moderatorsToAdd = Sets.difference(moderatorList, moderatorIntersection)
        group.adminListAdd = moderatorsToAdd.toMutableList()

        var adminRemovals = Sets.difference(existingModeratorList, moderatorIntersection)
        group.adminListRemove.addAll(adminRemovals.toMutableList())
        group.adminListRemove.removeAll(users)

        editableAdminList = users.toMutableList()
    }

    /**
     * Same diffing as updateModeratorList, against editableMemberList: memberListAdd is replaced,
     * and memberListRemove accumulates minus the chosen users.
     */
    fun updateMembersList(users: List<User>) {
        var existingMemberList = editableMemberList.toSet()
        var memberList = users.toSet()
        var memberIntersection = Sets.intersection(existingMemberList, memberList)

        // Members to add are those who are not yet in the current member list.
        var memberAdditions = Sets.difference(memberList, memberIntersection)
        group.memberListAdd = memberAdditions.toMutableList()

        // Members to remove are those who are no longer in the selected users.
        var memberRemovals = Sets.difference(existingMemberList, memberIntersection)
        group.memberListRemove.addAll(memberRemovals.toMutableList())
        group.memberListRemove.removeAll(users)

        editableMemberList = users.toMutableList()
    }

}
