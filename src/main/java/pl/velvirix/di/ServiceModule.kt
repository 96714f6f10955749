/*
 * Exposes the Koin module whose declarations come from NetworkModuleDefinition.instance.
 */
package pl.velvirix.di

import org.koin.core.module.Module
import org.koin.dsl.module

val serviceModule: Module = module(moduleDeclaration = NetworkModuleDefinition.instance)
