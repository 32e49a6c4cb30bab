/*
 * A followable account with a name and photo; follow and unfollow take a coroutine scope and an
 * IWorksOnFollowable and return LiveData carrying a Boolean.
 */
package com.altazo.common.compose.datamodel.interfaces

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope

interface IFollowable : IHasPhotoUrl {
    val connectionAccountId: Long

    val name: String

    val isFollowing: Boolean

    fun performFollow(scope: CoroutineScope, worksOnFollowable: IWorksOnFollowable): MutableLiveData<Boolean>

    fun performUnFollow(scope: CoroutineScope, worksOnFollowable: IWorksOnFollowable): MutableLiveData<Boolean>
}
