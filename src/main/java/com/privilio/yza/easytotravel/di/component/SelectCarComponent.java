package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.SelectCarModule;
import com.privilio.yza.easytotravel.mvp.contract.VehicleContract;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * @Component : 用于标识此接口用来将 Module 和 Dependencies 相结合翻译成对应的对象工厂(Factory)来提供依赖。
 * 它的 Module() 方法是用来注册之前的用 @Module 注解的类
 * 它的 dependencies() 方法是用来指定 Component 的依赖项 AppComponent。
 * <p>
 * 它还需要是一个接口，因为编译的时候 apt 会自己生成一个名为 Dagger＋Component 的类来提供依赖
 */
@FragmentScope
@Component(modules = {SelectCarModule.class}, dependencies = AppComponent.class)
public interface SelectCarComponent {
    // Injects SelectCarFragment. Fragment-scoped bindings live as long as one built component
    // instance, and separate builds get separate copies.
    void inject(SelectCarFragment fragment);

    // The generated builder throws IllegalStateException from build() while the view or the
    // AppComponent is still unset.
    @Component.Builder
    interface Builder {

        /**
         * @BindsInstance 用于 view 的绑定
         */
        @BindsInstance
        Builder view(VehicleContract.View2 view);

        /**
         * 设置依赖的 AppComponent
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * 创建 SelectCarCompnent
         */
        SelectCarComponent build();
    }
}
