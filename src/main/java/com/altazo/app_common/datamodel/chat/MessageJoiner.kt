package com.altazo.app_common.datamodel.chat

import com.altazo.app_common.datamodel.user.UserEntity

/**
 * A way to join a message with it's owner and any attachments to a single object
 */
data class MessageJoiner(val message: MessageEntity, val owner: UserEntity, val attachments: List<AttachmentEntity>)
