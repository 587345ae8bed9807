/*
 * One method through which a Dagger component injects dependencies into a CoursesOverviewFragment.
 */
package org.bribevex.courseapp2.android.ui.courses;

public interface CoursesOverviewFragment_GeneratedInjector {
  void injectCoursesOverviewFragment(CoursesOverviewFragment coursesOverviewFragment);
}
