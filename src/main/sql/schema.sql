-- Tables that the entities, CachedReporter's native queries and Tests read. Every numeric code has
-- scale 0, so that codes read from different tables meet as equal keys in the lookup maps.
create database if not exists sdoctor;
create database if not exists sdoctor_en;
create database if not exists vega_sdoctor;

create table if not exists sdoctor.paises (
  pais_cod decimal(3,0) not null primary key,
  pais_des varchar(50) not null);
create table if not exists sdoctor.ciudades (
  pais_cod decimal(3,0) not null,
  ciu_cod decimal(4,0) not null,
  ciu_des varchar(60) not null,
  primary key (pais_cod, ciu_cod));
create table if not exists sdoctor.marcasautos (
  maut_cod decimal(3,0) not null primary key,
  maut_des varchar(40) not null);
create table if not exists sdoctor.idioma (
  idio_cod decimal(2,0) not null primary key,
  idio_descripcion varchar(80) not null,
  idio_abreviacion varchar(10) not null);
create table if not exists sdoctor.usuariofamily (
  usuf_cod decimal(10,0) not null primary key,
  usuf_licencia varchar(12) not null,
  usuf_usuario varchar(40) not null,
  usuf_logm_cod decimal(3,0) not null,
  usuf_artm_cod decimal(3,0) not null,
  usuf_servidor_cod decimal(2,0) not null);
create table if not exists sdoctor.usuariopets (
  usup_cod decimal(10,0) not null primary key,
  usup_licencia varchar(12) not null,
  usup_usuario varchar(40) not null,
  usup_logm_cod decimal(3,0) not null,
  usup_artm_cod decimal(3,0) not null,
  usup_servidor_cod decimal(2,0) not null);
create table if not exists sdoctor.usuariocar (
  usuc_cod decimal(10,0) not null primary key,
  usuc_licencia varchar(12) not null,
  usuc_usuario varchar(80) not null,
  usuc_clave_emer varchar(12) not null,
  usuc_logm_cod decimal(3,0) not null,
  usuc_artm_cod decimal(3,0) not null,
  usuc_servidor_cod decimal(2,0) not null);
create table if not exists sdoctor.datospersonales (
  datp_usuf_cod decimal(10,0) not null primary key,
  datp_id_doc varchar(20) not null,
  datp_nombre varchar(30) not null,
  datp_apellido varchar(30) not null,
  datp_pais_cod decimal(3,0) not null,
  datp_ciu_cod decimal(4,0) not null,
  datp_idioma decimal(2,0) not null,
  datp_fecnacim decimal(8,0) not null,
  datp_sexo varchar(1) not null,
  datp_indpais1 decimal(4,0) not null,
  datp_indciudad1 decimal(3,0) not null,
  datp_telefono1 varchar(15) not null,
  datp_indpais2 decimal(3,0) not null,
  datp_telefono2 varchar(15) not null,
  datp_mail varchar(40) not null,
  datp_fecinscripcion decimal(8,0) not null,
  datp_escolaridad decimal(2,0) not null);
create table if not exists sdoctor.mascota (
  mas_cod decimal(10,0) not null primary key,
  mas_usup_cod decimal(10,0) not null,
  mas_raz_cod decimal(3,0) not null,
  mas_tipo decimal(1,0) not null);
create table if not exists sdoctor.contactosmascota (
  cmas_cod decimal(1,0) not null,
  cmas_mas_cod decimal(10,0) not null,
  cmas_nombre varchar(30) not null,
  cmas_apellido varchar(30) not null,
  cmas_pais_cod decimal(3,0) not null,
  cmas_ciu_cod decimal(4,0) not null,
  cmas_mail varchar(40) not null,
  cmas_sexo varchar(1) not null,
  cmas_idio_cod decimal(2,0) not null,
  primary key (cmas_cod, cmas_mas_cod));
create table if not exists sdoctor.propietariosmascota (
  pmas_cod decimal(1,0) not null,
  pmas_mas_cod decimal(10,0) not null,
  pmas_nombre varchar(30) not null,
  pmas_apellido varchar(30) not null,
  pmas_pais_cod decimal(3,0) not null,
  pmas_ciu_cod decimal(4,0) not null,
  pmas_mail varchar(40) not null,
  pmas_indpais1 decimal(3,0) not null,
  pmas_indciudad1 decimal(3,0) not null,
  pmas_telefono1 varchar(15) not null,
  pmas_indpais2 decimal(3,0) not null,
  pmas_telefono2 varchar(15) not null,
  pmas_sexo varchar(1) not null,
  primary key (pmas_cod, pmas_mas_cod));
create table if not exists sdoctor.vehiculos (
  vehi_cod decimal(10,0) not null primary key,
  vehi_usuc_cod decimal(10,0) not null,
  vehi_maut_cod decimal(3,0) not null,
  vehi_tveh_cod decimal(2,0) not null,
  vehi_modelo decimal(4,0) not null);
create table if not exists sdoctor.propietariosvehiculos (
  pveh_cod decimal(1,0) not null,
  pveh_veh_cod decimal(10,0) not null,
  pveh_nombre varchar(30) not null,
  pveh_apellido varchar(30) not null,
  pveh_pais_cod decimal(3,0) not null,
  pveh_ciu_cod decimal(4,0) not null,
  pveh_mail varchar(40) not null,
  pveh_indpais1 decimal(3,0) not null,
  pveh_indciudad1 decimal(3,0) not null,
  pveh_telefono1 varchar(15) not null,
  pveh_indpais2 decimal(3,0) not null,
  pveh_telefono2 varchar(15) not null,
  pveh_sexo varchar(1) not null,
  pveh_idio_cod decimal(2,0) not null,
  primary key (pveh_cod, pveh_veh_cod));

-- One catalog per idioma row, named "sdoctor_" + idio_abreviacion; columns in the order of the
-- Object[] constructors of Escolaridad, TipoVehiculo and Raza.
create table if not exists sdoctor_en.escolaridad (
  esco_cod decimal(6,0) not null primary key,
  esco_des varchar(80) not null);
create table if not exists sdoctor_en.tipovehiculo (
  tveh_cod decimal(2,0) not null primary key,
  tveh_des varchar(20));
create table if not exists sdoctor_en.razas (
  raz_cod decimal(6,0) not null primary key,
  raz_tipo decimal(6,0) not null,
  raz_des varchar(80) not null);

create table if not exists vega_sdoctor.servidores (
  serv_cod decimal(2,0) not null primary key,
  serv_nombre varchar(40) not null,
  serv_ip varchar(16) not null);
create table if not exists vega_sdoctor.compras_merchant (
  compras_merchant_id decimal(10,0) not null primary key,
  compras_merchant_cdgcmp varchar(20) not null);
create table if not exists vega_sdoctor.compras_licencias (
  compras_licencias_codact varchar(12) not null primary key,
  compras_productos_id decimal(10,0) not null);
