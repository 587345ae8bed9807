/*
 * One method through which a Dagger component injects dependencies into a CourseFragment.
 */
package org.bribevex.courseapp2.android.ui.courses;

public interface CourseFragment_GeneratedInjector {
  void injectCourseFragment(CourseFragment courseFragment);
}
