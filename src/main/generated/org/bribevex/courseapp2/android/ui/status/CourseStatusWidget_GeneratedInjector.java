/*
 * One method through which a Dagger component injects dependencies into a CourseStatusWidget.
 */
package org.bribevex.courseapp2.android.ui.status;

public interface CourseStatusWidget_GeneratedInjector {
  void injectCourseStatusWidget(CourseStatusWidget courseStatusWidget);
}
