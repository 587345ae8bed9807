/*
 * Hilt module that builds one app-wide Room database and supplies each DAO from it. Every class
 * that injects a DAO therefore works against the same database instance.
 */
package org.bribevex.courseapp2.android.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

import org.bribevex.courseapp2.android.data.AppDatabase
import org.bribevex.courseapp2.android.data.courses.CourseDao
import org.bribevex.courseapp2.android.data.courses.DownloadDao
import org.bribevex.courseapp2.android.data.courses.ManifestDao
import org.bribevex.courseapp2.android.data.courses.WeekDao
import org.bribevex.courseapp2.android.data.gradebook.GradebookDao
import org.bribevex.courseapp2.android.data.tickets.TicketDao
import org.bribevex.courseapp2.android.data.user.UserDao

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

  /**
   * Singleton scope gives one "app.db" database for the whole app. With
   * fallbackToDestructiveMigration, Room drops and recreates the tables when the schema version
   * changes without a migration, so cached courses, tickets and the user are lost at that point.
   */
  @Provides
  @Singleton
  fun provideAppDatabase(@ApplicationContext appContext: Context): AppDatabase =
    Room.databaseBuilder(appContext, AppDatabase::class.java, "app.db")
      .fallbackToDestructiveMigration()
      .build()

  /**
   * The DAO providers are unscoped, but each one takes its DAO from the single singleton database.
   */
  @Provides
  fun provideManifestDao(appDatabase: AppDatabase): ManifestDao = appDatabase.manifestDao()

  @Provides
  fun provideCourseDao(appDatabase: AppDatabase): CourseDao = appDatabase.courseDao()

  @Provides
  fun provideWeekDao(appDatabase: AppDatabase): WeekDao = appDatabase.weekDao()

  @Provides
  fun provideTicketDao(appDatabase: AppDatabase): TicketDao = appDatabase.ticketDao()

  @Provides
  fun provideUserDao(appDatabase: AppDatabase): UserDao = appDatabase.userDao()

  @Provides
  fun provideGradebookDao(appDatabase: AppDatabase): GradebookDao = appDatabase.gradebookDao()

  @Provides
  fun provideDownloadDao(appDatabase: AppDatabase): DownloadDao = appDatabase.downloadDao()
}
