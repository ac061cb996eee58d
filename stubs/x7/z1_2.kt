// Stand-in for a short-named type that no served package has, as app.di.SdkServiceModule uses it.
package x7

class z1_2
