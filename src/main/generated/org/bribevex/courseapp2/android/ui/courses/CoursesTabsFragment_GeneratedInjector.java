/*
 * One method through which a Dagger component injects dependencies into a CoursesTabsFragment.
 */
package org.bribevex.courseapp2.android.ui.courses;

public interface CoursesTabsFragment_GeneratedInjector {
  void injectCoursesTabsFragment(CoursesTabsFragment coursesTabsFragment);
}
