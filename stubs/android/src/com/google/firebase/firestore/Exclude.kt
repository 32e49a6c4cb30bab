// Stand-in for com.google.firebase.firestore.Exclude (firebase-firestore), which no served registry
// holds. Written from its callers (app_common/datamodel/content): a plain marker annotation.
package com.google.firebase.firestore

/**
 * Marks a property that is left out when the object is written to the document store.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
