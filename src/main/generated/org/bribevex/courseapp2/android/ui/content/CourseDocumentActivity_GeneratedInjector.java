/*
 * One method through which a Dagger component injects dependencies into a CourseDocumentActivity.
 */
package org.bribevex.courseapp2.android.ui.content;

public interface CourseDocumentActivity_GeneratedInjector {
  void injectCourseDocumentActivity(CourseDocumentActivity courseDocumentActivity);
}
