/*
 * Matches two responses by id and by the ordered classroom ids, ignoring other fields.
 */
package org.bribevex.courseapp2.android.model

fun GradebookStatusResponse.isSame(other: GradebookStatusResponse?): Boolean {
    // A null other gives a null id, unequal to the non-null one, so this returns before
    // other.classrooms is read.
    if ((id != other?.id) || (this.classrooms.size != other.classrooms.size)) {
        return false
    }
    val thisIDs = classrooms.map { it.id }
    val otherIDs = other.classrooms.map { it.id }

    // The comparison keeps order: classroom ids [a, b] and [b, a] do not match.
    return thisIDs == otherIDs
}
