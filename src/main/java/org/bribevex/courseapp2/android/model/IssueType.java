/*
 * Fixed set of four issue kinds: FEEDBACK, COURSE, ERROR_MANUAL and ERROR.
 */
package org.bribevex.courseapp2.android.model;

public enum IssueType {
    FEEDBACK,
    COURSE,
    ERROR_MANUAL,
    ERROR
}
