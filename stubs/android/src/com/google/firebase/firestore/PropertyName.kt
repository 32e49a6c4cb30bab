// Stand-in for com.google.firebase.firestore.PropertyName (firebase-firestore), which no served
// registry holds. Written from its callers (app_common/datamodel/content): a plain annotation.
package com.google.firebase.firestore

/**
 * Names the stored property that a field is read from and written to.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyName(val value: String)
