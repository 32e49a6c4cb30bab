package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Group Management edit
 */
interface INavigateToGroupManagement {

    /***
     * @param groupManagementParameters used for access data related to group management
     * this method navigate to the Group Management Selection screen
     * It creates GroupManagementSelectionRoute.groupManagementSelection(String) string via GroupManagementSelectionRoute.setArguments(groupManagementParameters)
     * and use it for navigation.
     */
    val toGroupManagement: (groupManagementParameters: IGroupManagementParameters) -> Unit

    /***
     * @param groupManagementParameters used for access data related to group management
     * this method navigate to the Create Group screen.
     * It creates CreateGroupRoute.createGroup(String) string via CreateGroupRoute.setArguments(groupManagementParameters) and use it for navigation.
     */
    val toCreateGroup: (groupManagementParameters: IGroupManagementParameters) -> Unit

    /***
     * @param groupManagementParameters used for access data related to group management
     * this method navigate to the Edit Group Screen.
     * It creates EditGroupRoute.editGroup(String) string via EditGroupRoute.setArguments(groupManagementParameters) and use it for navigation.
     */
    val toEditGroup: (groupManagementParameters: IGroupManagementParameters) -> Unit
}
