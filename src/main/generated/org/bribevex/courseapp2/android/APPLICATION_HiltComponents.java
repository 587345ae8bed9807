/*
 * Declares the Dagger component tree: SingletonC is the root component and six subcomponents hang
 * below it. Each *BuilderModule names one subcomponent as a child of whichever component installs
 * it, and binds that child's Builder to the matching Hilt builder type. The parent links come from
 * where those modules are listed: SingletonC holds ActivityRetainedC and ServiceC,
 * ActivityRetainedC holds ViewModelC and ActivityC, ActivityC holds FragmentC and ViewC, and
 * FragmentC holds ViewWithFragmentC. A child sees all of its ancestors' bindings. Screens are
 * injected through the *_GeneratedInjector interfaces that each component extends.
 */
package org.bribevex.courseapp2.android;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import org.bribevex.courseapp2.android.di.DatabaseModule;
import org.bribevex.courseapp2.android.di.NetworkModule;
import org.bribevex.courseapp2.android.ui.archive.ArchiveFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.archive.ArchiveOverviewFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.content.CourseContentActivity_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.content.CourseDocumentActivity_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.courses.CourseFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.courses.CoursesOverviewFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.courses.CoursesTabsFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.courses.CoursesViewModel_HiltModules;
import org.bribevex.courseapp2.android.ui.courses.UnitsWidget_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.dashboard.DashboardActivity_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.dashboard.facilitator.ClassFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.dashboard.facilitator.ClassTabsFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.dashboard.facilitator.FacDashboardFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.dashboard.facilitator.GradebookViewModel_HiltModules;
import org.bribevex.courseapp2.android.ui.dashboard.facilitator.RunTabsFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.login.LoginActivity_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.login.LoginViewModel_HiltModules;
import org.bribevex.courseapp2.android.ui.status.CourseStatusWidget_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.ticket.HelpdeskFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.ticket.HelpdeskWidget_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.ticket.TicketFormFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.ticket.TicketFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.ticket.TicketsViewModel_HiltModules;
import org.bribevex.courseapp2.android.ui.transfer.TransferFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.transfer.TransferViewModel_HiltModules;
import org.bribevex.courseapp2.android.ui.transfer.exp.ExportCheckFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.transfer.exp.ExportListFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.transfer.exp.ExportProcessingFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.transfer.exp.ExportTransferFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.transfer.imp.ImportCheckFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.transfer.imp.ImportListFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.transfer.imp.ImportProcessingFragment_GeneratedInjector;
import org.bribevex.courseapp2.android.ui.transfer.imp.ImportTransferFragment_GeneratedInjector;

public final class APPLICATION_HiltComponents {
  /**
   * Only a holder for the nested modules and components, so the private constructor keeps it from
   * being instantiated.
   */
  private APPLICATION_HiltComponents() {
  }

  /**
   * Installed only in SingletonC, so ServiceC becomes a direct child of the root component.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Code that asks for the generic ServiceComponentBuilder receives ServiceC.Builder through
     * this binding.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed in SingletonC's modules, which makes ActivityRetainedC a child of the root; SingletonC
   * also implements the entry point that exposes this builder.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built under an ActivityRetainedC and
   * inherits its bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, which makes ViewModelC a sibling of ActivityC rather than
   * its child, so bindings declared in ActivityC are not visible to ViewModelC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC sits directly under an activity and has no fragment above it.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC can use activity-level bindings as well as those from
   * ActivityRetainedC and SingletonC.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so unlike ViewC this view component has a fragment component above it
   * and can reach fragment-level bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements APPLICATION_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC. It holds the KeyModule of each of the five view models, while their
   * BindsModules sit in ViewModelC below; each of the five appears in both lists. The
   * SavedStateHandle and lifecycle wrapper modules are installed at this level too.
   */
  @Subcomponent(
      modules = {
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class,
          CoursesViewModel_HiltModules.KeyModule.class,
          GradebookViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          TicketsViewModel_HiltModules.KeyModule.class,
          TransferViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to Hilt's ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Built under ActivityRetainedC and parent of FragmentC and ViewC. It exposes inject methods
   * only for the four activities whose injector interfaces it extends. It also implements the
   * default view-model factory entry point for activities.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      CourseContentActivity_GeneratedInjector,
      CourseDocumentActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule, which ActivityRetainedC
    // installs.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Has no modules of its own, so a service sees only the bindings inherited from SingletonC, and
   * it extends no service injector interface.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule in the root component.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC. It holds the BindsModule of each of the five view models plus
   * Hilt's view-model module, and the factory reads those bindings through the
   * ViewModelFactoriesEntryPoint it implements.
   */
  @Subcomponent(
      modules = {
          CoursesViewModel_HiltModules.BindsModule.class,
          GradebookViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          TicketsViewModel_HiltModules.BindsModule.class,
          TransferViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, installed in
    // ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Built under ActivityC, so fragment code reaches bindings from ActivityC, ActivityRetainedC and
   * SingletonC. It extends 24 injector interfaces, and the widget-named types among them are
   * injected here too, so they get fragment-level bindings rather than view-level ones.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent,
      ArchiveFragment_GeneratedInjector,
      ArchiveOverviewFragment_GeneratedInjector,
      CourseFragment_GeneratedInjector,
      CoursesOverviewFragment_GeneratedInjector,
      CoursesTabsFragment_GeneratedInjector,
      UnitsWidget_GeneratedInjector,
      ClassFragment_GeneratedInjector,
      ClassTabsFragment_GeneratedInjector,
      FacDashboardFragment_GeneratedInjector,
      RunTabsFragment_GeneratedInjector,
      CourseStatusWidget_GeneratedInjector,
      HelpdeskFragment_GeneratedInjector,
      HelpdeskWidget_GeneratedInjector,
      TicketFormFragment_GeneratedInjector,
      TicketFragment_GeneratedInjector,
      TransferFragment_GeneratedInjector,
      ExportCheckFragment_GeneratedInjector,
      ExportListFragment_GeneratedInjector,
      ExportProcessingFragment_GeneratedInjector,
      ExportTransferFragment_GeneratedInjector,
      ImportCheckFragment_GeneratedInjector,
      ImportListFragment_GeneratedInjector,
      ImportProcessingFragment_GeneratedInjector,
      ImportTransferFragment_GeneratedInjector {
    /**
     * Bound to FragmentComponentBuilder by FragmentCBuilderModule, installed in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules. As a child of ActivityC with no fragment in its ancestry, it sees activity
   * bindings but none from FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder by ViewCBuilderModule, installed in ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Has no modules. It sits under FragmentC, so it also inherits fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder by ViewWithFragmentCBuilderModule in FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
