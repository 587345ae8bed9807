/*
 * One method through which a Dagger component injects dependencies into a CourseContentActivity.
 */
package org.bribevex.courseapp2.android.ui.content;

public interface CourseContentActivity_GeneratedInjector {
  void injectCourseContentActivity(CourseContentActivity courseContentActivity);
}
